/*
 * Posts the company id to KEY_REQUEST and turns the JSON reply into one of two callback calls. A
 * reply whose msg reads as "1" goes to loginSuccess with its message; any other msg, a body that
 * fails to parse, or a network error goes to loginFail. Cancel and finish are ignored, so a
 * cancelled request reaches the callback through neither method.
 */
package velrolin.myapplication.houchuduan.settingactivity.model;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import velrolin.myapplication.app.HttpContacts;

/**
 * One-key serve-all: marks every pending dish of the company done (KEY_REQUEST). The "url" the
 * presenter hands on is the company id; the reply's message goes to the callback.
 */
public class SettingModelImp implements SettingModel {

    @Override
    public void get(String url, final SettingCallback mCallback) {
        RequestParams params = new RequestParams(HttpContacts.KEY_REQUEST);
        // The url argument is sent as the company_id form field; the address is always
        // KEY_REQUEST.
        params.addBodyParameter("company_id", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // A missing msg or message key throws JSONException and ends in the catch
                    // below.
                    if ("1".equals(object.getString("msg"))) {
                        mCallback.loginSuccess(object.getString("message"));
                    } else {
                        mCallback.loginFail(object.getString("message"));
                    }
                } catch (JSONException e) {
                    // When the body is not the expected JSON, the raw reply text itself becomes
                    // the failure message.
                    mCallback.loginFail(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mCallback.loginFail(ex.getMessage());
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
