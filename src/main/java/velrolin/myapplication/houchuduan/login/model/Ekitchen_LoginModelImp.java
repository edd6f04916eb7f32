/*
 * Sends login and logout POST requests with xUtils and turns each reply into an EkitchenCallback
 * call. A successful login saves the token in the houchutoken preferences and the license's
 * company_id and auth_code in the merchant preferences. It then reports success only for one
 * reasonCode. For HTTP errors whose message is Unauthorized or Bad Request, the JSON body is cut
 * out of the exception text, and its meta reason and reasonCode are passed on. Any other failure
 * gets a localized failure text with an empty code. Logout clears the stored token and login
 * status once the request finishes, whatever the outcome.
 */
package velrolin.myapplication.houchuduan.login.model;

import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import velrolin.myapplication.R;
import velrolin.myapplication.app.HttpContacts;
import velrolin.myapplication.app.MyApplication;
import velrolin.myapplication.app.Text;

public class Ekitchen_LoginModelImp implements Ekitchen_LoginModel {
    /**
     * Holds the license status from the latest successful login reply on this instance and is
     * passed to loginSuccess. It is not reset when a login fails.
     */
    private String status;

    @Override
    public void get(String url, String Accept, String Type, String Language, String jsonObject, final EkitchenCallback callback) {
        // The headers come from the arguments, and jsonObject is sent unchanged as the JSON
        // request body.
        RequestParams params = new RequestParams(url);
        params.addHeader("Accept",Accept);
        params.addHeader("Content-Type",Type);
        params.addHeader("Accept-Language",Language);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jo=new JSONObject(result);
                    // getString throws when token is missing, so nothing is saved and the catch
                    // reports a login failure.
                    String houchutoken = jo.getString("token");
                    // An empty token leaves any earlier stored token in place.
                    if(!TextUtils.isEmpty(houchutoken)){
                        SharedPreferences houchu = MyApplication.getInstace().getSharedPreferences("houchutoken", 0);
                        SharedPreferences.Editor edit = houchu.edit();
                        edit.putString("token",houchutoken );
                        edit.commit();
                    }

                    // The token is already committed before these reads. A reply with a token but
                    // no data.license therefore still stores the token while loginFail is
                    // reported.
                    JSONObject data = jo.getJSONObject("data");
                    JSONObject license = data.getJSONObject("license");
                    String ekitchen_company_id = license.getString("company_id");
                    // All three license values are required. A missing one leads to the failure
                    // branch below, and the merchant preferences are then left untouched.
                    status = license.getString("status");
                    String ekitchen_merchant_id = license.getString("auth_code");

                    SharedPreferences merchant = MyApplication.getInstace().getSharedPreferences("merchant", 0);
                    SharedPreferences.Editor edit1 = merchant.edit();
                    edit1.putString("ekitchen_company_id", ekitchen_company_id);
                    edit1.putString("merchant_id", ekitchen_merchant_id);
                    // commit writes synchronously, so the values are stored before the callback is
                    // invoked.
                    edit1.commit();


                    // meta is read last, so data and license are stored even when meta is missing
                    // or the reasonCode is not a success.
                    JSONObject meta = jo.getJSONObject("meta");
                    String reasonCode = meta.getString("reasonCode");
                    String reason = meta.getString("reason");

                    // Any other reasonCode, or a JSON error above, is reported as a failed login.
                    if ("LOGIN_LICENSE_SUCCESS".equals(reasonCode)) {
                        callback.loginSuccess(reason,status);
                    } else {
                        callback.loginFail(reason, reasonCode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The empty reasonCode marks a reply that couldn't be read, as opposed to one
                    // that the server refused with a code.
                    callback.loginFail(failed(R.string.login_failed), "");
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if(true){
                    String s = ex.toString();
                    // the JSON body follows a fixed-length prefix in the exception text
                    if("Unauthorized".equals(ex.getMessage())){
                        // The offsets differ by one, as "Unauthorized" is one character longer
                        // than "Bad Request". Any other error is reported as a failed login.
                        String json5 = s.substring(43);
                        try {
                            JSONObject jo=new JSONObject(json5);
                            JSONObject meta = jo.getJSONObject("meta");
                            String reasonCode = meta.getString("reasonCode");
                            String reason = meta.getString("reason");
                            // The server's reason text is passed on as is, together with its
                            // reasonCode.
                            callback.loginFail(reason,reasonCode);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.loginFail(failed(R.string.login_failed), "");
                        }
                    }else if("Bad Request".equals(ex.getMessage())){
                        // It is shown on a second line after the reason; a body without it is
                        // reported as a failed login.
                        String json5 = s.substring(42);
                        try {
                            JSONObject jo=new JSONObject(json5);
                            JSONObject meta = jo.getJSONObject("meta");
                            String reasonCode = meta.getString("reasonCode");
                            String reason = meta.getString("reason");
                            String validationError = meta.getString("validationError");
                            callback.loginFail(reason + "\n" + validationError,reasonCode);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.loginFail(failed(R.string.login_failed), "");
                        }
                    }else{
                        // This covers network failures and any other HTTP status, which carry no
                        // server reason here.
                        callback.loginFail(failed(R.string.login_failed), "");
                    }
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
    public void getlogout(String Accept, String type, String Language, String authorization, final EkitchenCallback callback) {
        // Logout posts to a fixed URL with no body, and the Authorization header carries the
        // caller's authorization value.
        RequestParams params = new RequestParams(HttpContacts.URI_LOGOUT);
        params.addHeader("Accept", Accept);
        params.addHeader("Content-Type", type);
        params.addHeader("Accept-Language", Language);
        params.addHeader("Authorization", authorization);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null reply triggers no callback at all; only the clearing in onFinished
                // happens.
                if (result != null) {
                    try {
                        JSONObject  jo = new JSONObject(result);
                        JSONObject meta = jo.getJSONObject("meta");
                        // The server's meta.message is passed on. A reply without it is reported
                        // as a failed logout.
                        String message = meta.getString("message");
                        callback.logoutSuccess(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that can't be read is reported through loginFail, with the
                        // logout failure text and an empty code.
                        callback.loginFail(failed(R.string.logout_failed), "");
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if(true){
                    String s = ex.toString();
                    // the JSON body follows a fixed-length prefix in the exception text
                    if("Unauthorized".equals(ex.getMessage())){
                        // This is handled as in login, but errors are reported through loginFail
                        // and the fallback text is the logout failure message.
                        String json5 = s.substring(43);
                        try {
                            JSONObject jo=new JSONObject(json5);
                            JSONObject meta = jo.getJSONObject("meta");
                            String reasonCode = meta.getString("reasonCode");
                            String reason = meta.getString("reason");
                            callback.loginFail(reason,reasonCode);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.loginFail(failed(R.string.logout_failed), "");
                        }
                    }else if("Bad Request".equals(ex.getMessage())){
                        String json5 = s.substring(42);
                        try {
                            JSONObject jo=new JSONObject(json5);
                            JSONObject meta = jo.getJSONObject("meta");
                            String reasonCode = meta.getString("reasonCode");
                            String reason = meta.getString("reason");
                            String validationError = meta.getString("validationError");
                            callback.loginFail(reason + "\n" + validationError,reasonCode);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.loginFail(failed(R.string.logout_failed), "");
                        }
                    }else{
                        callback.loginFail(failed(R.string.logout_failed), "");
                    }
                }

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

                // xUtils calls onFinished after success, error or cancellation, so the stored
                // token is cleared even when the server refused the logout.
                SharedPreferences house = MyApplication.getInstace().getSharedPreferences( "houchutoken", 0);
                SharedPreferences.Editor edit1 = house.edit();
                edit1.putString("token","");
                edit1.commit();

                SharedPreferences merchant= MyApplication.getInstace().getSharedPreferences( "merchant", 0);
                SharedPreferences.Editor edit2 = merchant.edit();
                // Order matters here. The preference gets the value Text.houchu_company_id held
                // before this logout, and the static field is set to a fixed value only afterward,
                // so the next logout stores that fixed value.
                edit2.putString("ekitchen_company_id", Text.houchu_company_id);
                edit2.commit();
                Text.houchu_company_id = "174";

                // Empties zhanghao and status in login_status, the third preference file cleared
                // on logout.
                SharedPreferences inputID = MyApplication.getInstace().getSharedPreferences("login_status", 0);
                SharedPreferences.Editor edit = inputID.edit();
                edit.putString("zhanghao", "");
                edit.putString("status","");
                edit.commit();

            }
        });
    }

    /** The text shown for a request that failed without a reason from the server. */
    private static String failed(int id) {
        return MyApplication.getInstace().getString(id);
    }
}
