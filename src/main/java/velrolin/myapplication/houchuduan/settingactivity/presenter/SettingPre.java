/*
 * Presenter contract whose only request is sending a URL.
 */
package velrolin.myapplication.houchuduan.settingactivity.presenter;

public interface SettingPre {
    /**
     * 处理输入框数据
     */
    void send(String url);
}
