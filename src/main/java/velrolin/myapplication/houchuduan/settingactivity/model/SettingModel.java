/*
 * Contract for a model that fetches a URL and reports back through a SettingCallback.
 */
package velrolin.myapplication.houchuduan.settingactivity.model;

public interface SettingModel {
    public void get(String url, SettingCallback mCallback);
}
