// 替身：MQuery 库的 MQManager（此处无法获取该库），只含本应用用到的成员，用 Android 自带的类实现
package m.query.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import m.query.manager.MQHttpRequestManager.MQHttpRequestListener;
import m.query.manager.MQHttpRequestManager.MQHttpResult;

public class MQManager {

    static final List<Activity> activities = new ArrayList<>();

    Activity activity;
    ProgressDialog loading;
    Handler mainHandler = new Handler(Looper.getMainLooper());//回调在主线程

    public MQManager(Activity activity) {
        this.activity = activity;
        activities.add(activity);
    }

    public void toast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    public void alert(String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("确定", null).show();
    }

    public void openLoading() {
        if (loading == null) loading = new ProgressDialog(activity);
        loading.show();
    }

    public void closeLoading() {
        if (loading != null) loading.dismiss();
    }

    public void inputHide(MQElement element) {
        InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        input.hideSoftInputFromWindow(element.toView(View.class).getWindowToken(), 0);
    }

    /**
     * 该类的页面：自己的，否则最近创建且未销毁的
     */
    public <T> T getActivity(Class<T> type) {
        if (type.isInstance(activity)) return type.cast(activity);
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity item = activities.get(i);
            if (type.isInstance(item) && !item.isDestroyed()) return type.cast(item);
        }
        return null;
    }

    public void get(String url, HashMap<String, String> query, MQHttpRequestListener listener) {
        request("GET", url, query, null, listener);
    }

    public void post(String url, HashMap<String, String> query, HashMap<String, String> form, MQHttpRequestListener listener) {
        request("POST", url, query, form, listener);
    }

    public void put(String url, HashMap<String, String> query, HashMap<String, String> form, MQHttpRequestListener listener) {
        request("PUT", url, query, form, listener);
    }

    /**
     * 在后台线程请求，在主线程回调：2xx 为成功
     */
    void request(String method, String url, Map<String, String> query, Map<String, String> form, MQHttpRequestListener listener) {
        new Thread(() -> {
            int status = 0;
            String body;
            try {
                String address = query == null || query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + encode(query);
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setRequestMethod(method);
                if (form != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    connection.getOutputStream().write(encode(form).getBytes("UTF-8"));
                }
                status = connection.getResponseCode();
                body = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
            } catch (IOException e) {
                body = String.valueOf(e.getMessage());
            }
            MQHttpResult result = new MQHttpResult(body);
            boolean success = status / 100 == 2;
            mainHandler.post(() -> {
                if (success) listener.onSuccess(result);
                else listener.onFailure(result);
            });
        }).start();
    }

    static String encode(Map<String, String> values) throws IOException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (builder.length() > 0) builder.append('&');
            builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return builder.toString();
    }

    static String read(InputStream in) {
        if (in == null) return "";
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    public void prop(String key, String value) {
        activity.getSharedPreferences("mq_prop", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public String prop(String key) {
        return activity.getSharedPreferences("mq_prop", Context.MODE_PRIVATE).getString(key, "");
    }
}
