package velrolin.myapplication.houchuduan.login.view;

public interface Ekitchen_LoginView {
    /**
     * 向后端发送请求数据成功后的操作
     * @param message 返回的message
     * @param status 返回的值
     */
    void requestSuccess(String message,String status);
    /**
     * Failure counterpart of requestSuccess. Note that logoutFail below takes status first, then
     * error.
     */
    void requestFail(String message,String error);
    /**
     * 向后端发送退出登录的请求成功后的操作
     * @param message 返回的message
     *
     */
    void logoutSuccess(String message);
    void logoutFail(String status,String error);

}
