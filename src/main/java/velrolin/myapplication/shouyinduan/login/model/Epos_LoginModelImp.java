/*
 * Posts the licence login and logout requests with xUtils and turns each reply into a call on the
 * given EposCallback. A login reply stores a non-empty token in the "epos_token" preferences and
 * the licence's company id in Text.ePos_company_id. It reports success only when meta.reasonCode
 * is LOGIN_LICENSE_SUCCESS. A logout reply blanks the stored token. Both requests use failure() to
 * read the reason and reason code of a 401 or 400; any other error, a cancellation or an
 * unparsable reply calls no callback at all.
 */
package velrolin.myapplication.shouyinduan.login.model;

import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import velrolin.myapplication.app.HttpContacts;
import velrolin.myapplication.app.MyApplication;
import velrolin.myapplication.app.Text;

/**
 * Logs the cashier in and out of the licence service with xUtils, as the kitchen's model does:
 * the token goes to SharedPreferences "epos_token", the licence's company to Text.ePos_company_id.
 */
public class Epos_LoginModelImp implements Epos_LoginModel {

    @Override
    public void get(String sercet_url, String access, String drive, String channel, String jsonObject, final EposCallback callback) {
        // The URL comes from the caller, while the logout always posts to HttpContacts.URI_LOGOUT.
        RequestParams params = new RequestParams(sercet_url);
        params.addHeader("Accept", access);
        params.addHeader("Content-Type", drive);
        params.addHeader("Accept-Language", channel);
        // Sends jsonObject as the raw JSON request body rather than as form fields.
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jo = new JSONObject(result);
                    // getString throws when token is absent, so such a reply also skips the
                    // company id and the callback.
                    String token = jo.getString("token");
                    if (!TextUtils.isEmpty(token)) {
                        // Mode 0 is MODE_PRIVATE. commit writes synchronously, so the token is
                        // stored before the callback runs.
                        SharedPreferences.Editor edit = MyApplication.getInstace().getSharedPreferences("epos_token", 0).edit();
                        edit.putString("token", token);
                        edit.commit();
                    }
                    // Set even when the reasonCode check below fails, so later company requests
                    // use this licence's company.
                    Text.ePos_company_id = jo.getJSONObject("data").getJSONObject("license").getString("company_id");
                    JSONObject meta = jo.getJSONObject("meta");
                    // Any other reasonCode ends silently: neither loginSuccess nor loginFail is
                    // called.
                    if ("LOGIN_LICENSE_SUCCESS".equals(meta.getString("reasonCode"))) {
                        callback.loginSuccess(meta.getString("reason"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A null result means the error was not a 401 or 400 with a readable body, and the
                // caller hears nothing.
                String[] fail = failure(ex);
                if (fail != null) {
                    callback.loginFail(fail[0], fail[1]);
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
    public void getlogout(String access, String drive, String channel, String token, final EposCallback callback) {
        RequestParams params = new RequestParams(HttpContacts.URI_LOGOUT);
        params.addHeader("Accept", access);
        params.addHeader("Content-Type", drive);
        params.addHeader("Accept-Language", channel);
        params.addHeader("Authorization", token);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The message is read before the token is cleared, so a reply without
                    // meta.message leaves the stored token in place.
                    String message = new JSONObject(result).getJSONObject("meta").getString("message");
                    SharedPreferences.Editor edit = MyApplication.getInstace().getSharedPreferences("epos_token", 0).edit();
                    // The token is blanked rather than removed. Readers with a default of "" see
                    // the same value either way.
                    edit.putString("token", "");
                    edit.commit();
                    callback.logoutSuccess(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                String[] fail = failure(ex);
                if (fail != null) {
                    callback.logoutFail(fail[0], fail[1]);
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

    /**
     * The reason (with the validation error of a 400) and the reason code of a 401 or 400 reply,
     * whose JSON body xUtils puts after a fixed prefix of the exception's text; null for any other
     * error.
     */
    private static String[] failure(Throwable ex) {
        // The exception's message alone decides the case; only these two texts are handled.
        boolean unauthorized = "Unauthorized".equals(ex.getMessage());
        if (!unauthorized && !"Bad Request".equals(ex.getMessage())) {
            return null;
        }
        try {
            // The offsets differ by one because "Unauthorized" has 12 characters and "Bad Request"
            // has 11. The text from that point on must be the JSON body.
            JSONObject meta = new JSONObject(ex.toString().substring(unauthorized ? 43 : 42)).getJSONObject("meta");
            String reason = meta.getString("reason");
            if (!unauthorized) {
                // For a 400 the validation error goes on a second line. For example, reason
                // "Invalid" and validationError "password required" give "Invalid\npassword
                // required".
                reason = reason + "\n" + meta.getString("validationError");
            }
            // Index 0 is the text to show and index 1 the reason code, the order in which both
            // onError handlers pass them on.
            return new String[]{reason, meta.getString("reasonCode")};
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that is not the expected JSON is treated like an unhandled status.
            return null;
        }
    }
}
