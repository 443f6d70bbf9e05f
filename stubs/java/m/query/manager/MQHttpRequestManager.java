// 替身：MQuery 库的 MQHttpRequestManager（此处无法获取该库），只含本应用用到的成员
package m.query.manager;

public class MQHttpRequestManager {

    public enum MQHttpRequestMethod {
        GET, POST, PUT
    }

    public interface MQHttpRequestListener {
        void onSuccess(MQHttpResult result);

        void onFailure(MQHttpResult result);
    }

    /**
     * 请求结果：应答正文
     */
    public static class MQHttpResult {
        String result;

        public MQHttpResult(String result) {
            this.result = result;
        }

        public String getResult() {
            return result;
        }
    }
}
