/*
 * Result sink for HttpApi requests: either a response string or an error text.
 */
package velrolin.myapplication.httptool;

public interface ZCallback {
    void onSuccess(String result);
    void onError(String error);

}
