/*
 * Callback a setting model uses to hand a single status string back to its presenter.
 */
package velrolin.myapplication.houchuduan.settingactivity.model;

public interface SettingCallback {
    /**
     * 将所得到的数据回调到P处理
     *
     * @param status
     */
    void loginSuccess(String status);
    void loginFail(String status);


}
