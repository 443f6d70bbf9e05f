// 替身：MQuery 库的 MQUtility（此处无法获取该库），只含本应用用到的成员
package m.query.main;

import android.util.Log;

public class MQUtility {

    static final MQUtility instance = new MQUtility();

    final MQLog log = new MQLog();

    public static MQUtility instance() {
        return instance;
    }

    public MQLog log() {
        return log;
    }

    /**
     * 日志：关闭后不再写出
     */
    public static class MQLog {
        boolean enabled = true;

        public void enable(boolean enabled) {
            this.enabled = enabled;
        }

        public void info(String tag, String message) {
            if (enabled) Log.i(tag, message);
        }
    }
}
