// 替身：MQuery 库的 MQElement（此处无法获取该库），只含本应用用到的成员
package m.query.main;

import android.view.View;
import android.widget.TextView;

/**
 * 视图包装
 */
public class MQElement {

    View view;

    public MQElement(View view) {
        this.view = view;
    }

    public String text() {
        return ((TextView) view).getText().toString();
    }

    public void click(MQOnClickListener listener) {
        view.setOnClickListener(v -> listener.onClick(this));
    }

    /**
     * 模拟一次点击
     */
    public void click() {
        view.performClick();
    }

    public void visible(int visibility) {
        view.setVisibility(visibility);
    }

    public <T> T toView(Class<T> type) {
        return type.cast(view);
    }

    public interface MQOnClickListener {
        void onClick(MQElement element);
    }
}
