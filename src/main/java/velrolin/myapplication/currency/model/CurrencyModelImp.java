/*
 * Fetches and saves a company's currency setting over HTTP and reports results through
 * CallbackCurrency. getParameter posts the company id to the currency endpoint with xUtils and
 * maps the returned money_type code to a symbol. getParameters posts a chosen code to the save
 * endpoint through HttpFactory. Both run asynchronously, so results arrive later on the callback,
 * not as return values.
 */
package velrolin.myapplication.currency.model;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import velrolin.myapplication.app.HttpContacts;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.httptool.HttpFactory;
import velrolin.myapplication.httptool.ZCallback;

public class CurrencyModelImp implements CurrencyModel {
    @Override
    public void getParameter(final CallbackCurrency callbackCurrency) {
        // The company id is read from the shared Text.ePos_company_id at call time, so the request
        // uses whatever value it holds then.
        RequestParams params = new RequestParams(HttpContacts.CURRENCY);
        params.addBodyParameter("company_id", Text.ePos_company_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        // A response without a money_type key makes getString throw JSONException,
                        // which is handled below.
                        JSONObject object = new JSONObject(result);
                        String money_type = object.getString("money_type");
                        // Only codes "1" to "6" produce a callback; for example "2" returns "$",
                        // and any other code leaves the callback uncalled.
                        switch (money_type) {
                            case "1":
                                callbackCurrency.returnResult("¥");
                                break;
                            case "2":
                                callbackCurrency.returnResult("$");
                                break;
                            case "3":
                                callbackCurrency.returnResult("€");
                                break;
                            case "4":
                                callbackCurrency.returnResult("₩");
                                break;
                            case "5":
                                callbackCurrency.returnResult("RM");
                                break;
                            case "6":
                                callbackCurrency.returnResult("đ");
                                break;
                        }
                    } catch (JSONException e) {
                        // Parse failures are only printed, and the caller gets no result.
                        e.printStackTrace();
                    }
                }
            }

            // Network errors, cancellation and completion do nothing, so on these paths
            // callbackCurrency is never called.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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
    public void getParameters(String moneyType, CallbackCurrency callbackCurrency) {
        Map<String, String> head = new HashMap<>();
        Map<String, String> body = new HashMap<>();
        body.put("company_id", Text.ePos_company_id);
        body.put("moneyType", moneyType);
        // This request goes through HttpFactory with a ZCallback rather than xUtils directly; the
        // header map stays empty and only the body carries fields.
        HttpFactory.create().postUrlcontext(HttpContacts.SAVEMONEYTYPE, head, body, new ZCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("onSuccess: ",result );
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        object.getString("msg").equals("1");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
