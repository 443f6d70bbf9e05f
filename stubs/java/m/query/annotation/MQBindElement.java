// 替身：MQuery 库的 MQBindElement（此处无法获取该库），只含本应用用到的成员
package m.query.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 把字段绑定到布局中 id 为 value 的视图
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MQBindElement {
    int value();
}
