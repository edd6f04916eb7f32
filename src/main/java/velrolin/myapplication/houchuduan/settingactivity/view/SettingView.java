/*
 * Receives the outcome of a settings request as one string, for success and for failure.
 */
package velrolin.myapplication.houchuduan.settingactivity.view;

public interface SettingView {
    /**
     * 向后端发送请求数据成功后的操作
     * @param message 返回的message
     *
     */
    void settingSuccess(String message);
    void settingFail(String message);

}
