/*
 * Sends the cashier's HTTP POSTs through xUtils and turns each reply into a call on the Callbacks
 * object passed in. Each public method builds a RequestParams and posts it asynchronously. Success
 * goes to one callback and failure goes to its paired error callback with the exception's message.
 * post sends a raw JSON body; the three registration methods share the account() builder, which
 * sets the mobile and company_id form fields. No state is kept between calls, so requests are
 * independent of each other.
 */
package velrolin.myapplication.shouyinduan.ui.epos_cashieractivity.model;

import org.xutils.http.RequestParams;
import org.xutils.x;

import velrolin.myapplication.app.HttpContacts;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.httptool.SuccessCallback;

/**
 * The cashier's requests: the discounted prices of a bill (its Dishprice JSON goes to
 * DISHPRICE_URL), and member registration at ADDCUSTOMER_URL: whether an account (e-mail, or a
 * Chinese mobile) is free, and the new member.
 */
public class ModelImp implements Model {

    @Override
    public void post(String jsonObject, final Callbacks callbacks) {
        // With JSON content switched on, the string is sent as the raw request body rather than
        // being split into form fields.
        RequestParams params = new RequestParams(HttpContacts.DISHPRICE_URL);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject);
        x.http().post(params, new SuccessCallback() {
            @Override
            public void onSuccess(String result) {
                callbacks.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Throwable.getMessage() can be null, so the error callback may receive null
                // instead of text.
                callbacks.onError(ex.getMessage());
            }
        });
    }

    @Override
    public void postRegist(String jsonObject, final Callbacks callbacks) {
        // The argument is not parsed as JSON: account() sends the whole string as the mobile form
        // field.
        x.http().post(account(jsonObject), new SuccessCallback() {
            @Override
            public void onSuccess(String result) {
                callbacks.onSuccessRegist(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callbacks.onErrorRegist(ex.getMessage());
            }
        });
    }

    @Override
    public void postRegistCN(String jsonObject, final Callbacks callbacks) {
        RequestParams params = account(jsonObject);
        // Same request as postRegist plus area 86, China's dialling code, and answered through the
        // Cn callbacks instead.
        params.addBodyParameter("area", "86");
        x.http().post(params, new SuccessCallback() {
            @Override
            public void onSuccess(String result) {
                callbacks.onSuccessCn(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callbacks.onErrorCn(ex.getMessage());
            }
        });
    }

    /**
     * The account is an e-mail address; area is the country code.
     */
    @Override
    public void sendRegistered(String name, String account, String password, String area, final Callbacks callback) {
        // Even an e-mail account travels in the mobile field set by account(); the password is
        // sent exactly as passed, with no hashing here.
        RequestParams params = account(account);
        params.addBodyParameter("username", name);
        params.addBodyParameter("pass", password);
        params.addBodyParameter("area", area);
        x.http().post(params, new SuccessCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccessRegistered(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onErrorRegistered(ex.getMessage());
            }
        });
    }

    /** A registration request for the account, which the server keeps as the member's mobile. */
    private static RequestParams account(String account) {
        // Text.ePos_company_id is read on each call, so a change to it applies from the next
        // request on.
        RequestParams params = new RequestParams(HttpContacts.ADDCUSTOMER_URL);
        params.addBodyParameter("mobile", account);
        params.addBodyParameter("company_id", Text.ePos_company_id);
        return params;
    }
}
