/*
 * Wraps xUtils' HttpManager behind HttpApi as a lazily created singleton. Each method copies the
 * header map onto a new RequestParams and adds the payload: query parameters for GET, form fields
 * for POST, or a raw JSON body. It then issues the request asynchronously and adapts the xUtils
 * callback to ZCallback. A non-null result goes to onSuccess, and a non-null throwable's toString
 * goes to onError.
 */
package velrolin.myapplication.httptool;

import java.util.Map;

import org.xutils.HttpManager;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpXutils implements HttpApi{
    private HttpManager xutils;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public static volatile HttpXutils httpxutils;
    private HttpXutils() {
        xutils = x.http();
    }
    public static HttpXutils getInstance(){
        // The unlocked first check skips synchronisation once the instance exists; the second
        // check inside the lock stops two threads that both saw null from each creating one.
        if (httpxutils==null){
            synchronized (HttpXutils.class){
                if (httpxutils==null){
                    httpxutils =new HttpXutils();
                }
            }
        }
        return httpxutils;
    }

    @Override
    public void getUrlcontext(String url, Map<String,String> head,Map<String,String> body ,final ZCallback callback) {
        // 通过RequestParams来实现请求的URL和参数
        RequestParams params = new RequestParams(url);

        // Both maps are iterated directly, so neither may be null; pass empty maps when there are
        // no headers or parameters.
        for (String key : head.keySet()) {
            String value = head.get(key);
            params.addHeader(key,value);
        }
        for (String name : body.keySet()) {
            String value = body.get(name);
            // For GET the map becomes URL query parameters, e.g. {id=7} appends id=7 to the query
            // string.
            params.addQueryStringParameter(name,value);
        }

        xutils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null result triggers no callback, so the caller hears nothing for that
                // request.
                if (result!=null){
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (ex!=null){
                    // Only the throwable's toString text reaches the caller; the stack trace and
                    // the isOnCallback flag are dropped.
                    callback.onError(ex.toString());
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void postUrlcontext(String url, Map<String,String> head, Map<String,String> body, final ZCallback callback) {
        // 通过RequestParams来实现请求的URL和参数
        RequestParams params = new RequestParams(url);

        for (String key : head.keySet()) {
            String value = head.get(key);
            params.addHeader(key,value);
        }
        for (String name : body.keySet()) {
            String value = body.get(name);
            // Here the same map becomes form body fields instead of query parameters.
            params.addBodyParameter(name,value);
        }

        xutils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result!=null){
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (ex!=null){
                    callback.onError(ex.toString());
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void jsonPost(String url,Map<String,String>head, String jsonObject, final ZCallback callback) {
        // 通过RequestParams来实现请求的URL和参数
        RequestParams params = new RequestParams(url);

        for (String key : head.keySet()) {
            String value = head.get(key);
            params.addHeader(key,value);
        }
        // Marks the body as JSON content so the string set next is sent as the whole request body.
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject);
        xutils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result!=null){
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (ex!=null){
                    callback.onError(ex.toString());
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
