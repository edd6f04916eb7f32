/*
 * Hands out the shared xUtils-backed HttpApi singleton as the HTTP client.
 */
package velrolin.myapplication.httptool;

public class HttpFactory {
    public static HttpApi create(){
        return HttpXutils.getInstance();
    }
}
