/*
 * Abstracts three HTTP request shapes: GET with query parameters, form POST, and JSON POST. All
 * three take headers as a map and report through a ZCallback.
 */
package velrolin.myapplication.httptool;

import java.util.Map;

public interface HttpApi {
    /**
     *
     * 向服务器请求数据
     * @param url
     * @param head
     * @param body
     * @param callback
     */
    void getUrlcontext(String url, Map<String,String> head,Map<String,String> body,ZCallback callback);

    void postUrlcontext(String url, Map<String,String> head,Map<String,String> body,ZCallback callback);
    void jsonPost(String url, Map<String,String> head,String jsonObject,ZCallback callback);
}
