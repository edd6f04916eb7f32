/*
 * Sends the login and logout POST requests with xUtils and turns each reply into one call on the
 * supplied EkitchenCallback. A login reply has its token saved to the equeu_token preferences, and
 * its license company id and auth code saved to the odcai preferences and copied into two static
 * fields of Text. Only after that is its meta reasonCode checked. Logout blanks those same stored
 * values and resets the Text fields. Error replies are read from the exception text and reported
 * as failures, and a failure with no readable reason uses a string resource through failed.
 */
package velrolin.myapplication.jiaohaoduan.login.model;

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

public class Equeu_LoginModelImp implements Equeu_LoginModel {
    /**
     * Set from license.status by each login reply and passed on to loginSuccess; because it is
     * instance state, a later login on the same object overwrites it.
     */
    private String status;
    @Override
    public void get(String uri, String accept, String Content_Type, String Accept_Language, String jsonParams, final EkitchenCallback callback) {
        RequestParams rp = new RequestParams(uri);
        //设置header数据
        rp.addHeader("Accept", accept);
        rp.addHeader("Content-Type", Content_Type);
        rp.addHeader("Accept-Language", Accept_Language);
        // Marks the request as JSON content, so the jsonParams string set below is posted as the
        // JSON body.
        rp.setAsJsonContent(true);
        //body体的数据类型为J json格式，json是个字符串
        rp.setBodyContent(jsonParams);

        x.http().post(rp, new Callback.CommonCallback<String>() {//请求成功时返回的oken值
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject   jsonObject = new JSONObject(result);
                    //一 得到token
                    String token = jsonObject.getString("token");
                    if(!TextUtils.isEmpty(token)){
                        SharedPreferences sp =  MyApplication.getInstace().getSharedPreferences("equeu_token",0); //实例化SharedPreferences对象（参数1：存储文件名称，参数2：存储模式）
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("token",token);//用putString的方法保存数据
                        // commit writes synchronously, so the token is saved before the rest of
                        // the reply is parsed, and it stays saved even if a later step throws.
                        edit.commit();//提交当前数据
                    }
                    //叫号公司id entity
                    JSONObject	data=jsonObject.getJSONObject("data");
                    JSONObject license=data.getJSONObject("license");
                    String company_id=license.getString("company_id");    //得到company_id
                    status=license.getString("status");
                    String auth_code=license.getString("auth_code");
                    // Both static fields and the odcai values are written before reasonCode is
                    // read, so a reply with a license but a non-success reasonCode still updates
                    // them.
                    Text.jiaohao_company_id=company_id;
                    Text.uriCompanyId=company_id;

                    //判断参数  存储已登陆状态
                    SharedPreferences sp=MyApplication.getInstace().getSharedPreferences("odcai",0); //实例化SharedPreferences对象（参数1：存储文件名称，参数2：存储模式）
                    SharedPreferences.Editor edit=sp.edit();
                    edit.putString("jiaohao_company_id",company_id);
                    edit.putString("jiaohao_authcode",auth_code);
                    edit.commit();
                    JSONObject meta = jsonObject.getJSONObject("meta");
                    String reasonCode = meta.getString("reasonCode");
                    String reason = meta.getString("reason");
                    // Any other reasonCode, or a reply that does not parse, is a failed login.
                    if(reasonCode.equals("LOGIN_LICENSE_SUCCESS")){
                        // The view gets the server's reason text together with license.status,
                        // unchanged.
                        callback.loginSuccess(reason,status);
                    } else {
                        callback.loginFail(reason, reasonCode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The code is empty because no reasonCode could be read.
                    callback.loginFail(failed(R.string.login_failed), "");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The reason of an "Unauthorized" or "Bad Request" reply reaches the view; any other
                // error, or a body that does not parse, is a failed login. Cancels call nothing.
                if (ex != null) {
                    String s=ex.toString();
                    if ("Unauthorized".equals(ex.getMessage())){
                        // The JSON body is taken as everything after the first 43 characters of
                        // the exception's toString; in the Bad Request branch the cut is at 42.
                        String substring = s.substring(43);
                        try {           //判断密码是否错误
                            JSONObject jsonObject = new JSONObject(substring);
                            JSONObject meta = jsonObject.getJSONObject("meta");
                            String reasonCode = meta.getString("reasonCode");
                            String reason = meta.getString("reason");
                            callback.loginFail(reason,reasonCode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.loginFail(failed(R.string.login_failed), "");
                           }
                    }
                    else if ("Bad Request".equals(ex.getMessage())){
                        try {           //判断密码是否错误
                            String substring = s.substring(42);
                            JSONObject jsonObject = new JSONObject(substring);
                            JSONObject meta = jsonObject.getJSONObject("meta");
                            String reasonCode = meta.getString("reasonCode");
                            String reason = meta.getString("reason");
                            // Bad Request replies also carry validationError, joined to reason on
                            // a new line; for example, reason "Invalid" and validationError
                            // "password required" give "Invalid\npassword required".
                            String validationError = meta.getString("validationError");
                            callback.loginFail(reason+"\n"+validationError, reasonCode);
                        } catch (JSONException a) {
                            a.printStackTrace();
                            callback.loginFail(failed(R.string.login_failed), "");
                            }
                    }
                    else {
                        // Any other error message, such as a timeout, gets only the generic
                        // login-failed text.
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
    public void getlogout(String accept, String Content_Type, String Accept_Language, String token, final EkitchenCallback callback) {
        // Logout always posts to the fixed HttpContacts.URI_LOGOUT with no body, and the caller's
        // token goes into the Authorization header exactly as given.
        RequestParams getLogout = new RequestParams(HttpContacts.URI_LOGOUT);
        getLogout.addHeader("Accept", accept);
        getLogout.addHeader("Content-Type", Content_Type);
        getLogout.addHeader("Accept-Language", Accept_Language);
        getLogout.addHeader("Authorization", token);
        x.http().post(getLogout, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null result calls neither callback.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A response without meta or message skips both clearing steps and is
                        // reported as a failed logout.
                        JSONObject meta = jsonObject.getJSONObject("meta");
                        // Only meta.message is read and no reasonCode is checked, so any parsable
                        // reply with a message counts as a successful logout.
                        String message = meta.getString("message");
                        //清楚token
                        SharedPreferences sp = MyApplication.getInstace().getSharedPreferences("equeu_token", 0); //实例化SharedPreferences对象（参数1：存储文件名称，参数2：存储模式）
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("token", "");//用putString的方法保存数据
                        edit.commit();//提交当前数据

                        //清楚公司id
                        SharedPreferences sp1 = MyApplication.getInstace().getSharedPreferences("odcai", 0); //实例化SharedPreferences对象（参数1：存储文件名称，参数2：存储模式）
                        SharedPreferences.Editor edit1 = sp1.edit();
                        edit1.putString("jiaohao_company_id", "");
                        edit1.putString("jiaohao_authcode", "");
                        edit1.commit();
                        // The static ids are reset to "174", while the stored preference values
                        // are set to empty strings.
                        Text.jiaohao_company_id="174";
                        Text.uriCompanyId="174";

                        callback.logoutSuccess(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.logoutFail(failed(R.string.logout_failed), "");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A null exception calls no callback; otherwise the branches mirror login's
                // onError, cutting the same 43 or 42 characters but reporting through logoutFail.
                if (ex != null) {
                    String s = ex.toString();
                    if ("Unauthorized".equals(ex.getMessage())) {
                        String substring = s.substring(43);
                        try {
                            JSONObject jsonObject = new JSONObject(substring);
                            JSONObject meta = jsonObject.getJSONObject("meta");
                            String reasonCode = meta.getString("reasonCode");
                            String reason = meta.getString("reason");
                            callback.logoutFail(reason, reasonCode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.logoutFail(failed(R.string.logout_failed), "");
                        }
                    } else if ("Bad Request".equals(ex.getMessage())) {
                        try {
                            String substring = s.substring(42);
                            JSONObject jsonObject = new JSONObject(substring);
                            JSONObject meta = jsonObject.getJSONObject("meta");
                            String reasonCode = meta.getString("reasonCode");
                            String reason = meta.getString("reason");
                            String validationError = meta.getString("validationError");
                            callback.logoutFail(reason + "\n" + validationError, reasonCode);
                        } catch (JSONException a) {
                            a.printStackTrace();
                            callback.logoutFail(failed(R.string.logout_failed), "");
                        }
                    } else {
                        callback.logoutFail(failed(R.string.logout_failed), "");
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

    /** The text shown for a request that failed without a reason from the server. */
    private static String failed(int id) {
        // Reads the string resource from the application object, so it works inside these network
        // callbacks without an Activity.
        return MyApplication.getInstace().getString(id);
    }
}
