package velrolin.myapplication.shouyinduan.ui.epos_querybillactivity.model;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import velrolin.myapplication.app.HttpContacts;
import velrolin.myapplication.app.Text;

/**
 * Asks for the company's bills (CHECKOUTORDER), as they come or sorted by a key.
 */
public class Epos_QueueModelImp implements Epos_QueueModel {

    @Override
    public void get(final EposCallback callback) {
        x.http().post(params(null), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onError(ex.getMessage());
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
    public void getSort(String string, final EposCallback callback) {
        x.http().post(params(string), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.sortOnSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.sortOnError(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private static RequestParams params(String sort) {
        RequestParams params = new RequestParams(HttpContacts.CHECKOUTORDER);
        params.addBodyParameter("company_id", Text.ePos_company_id);
        if (sort != null) {
            params.addBodyParameter("sort", sort);
        }
        return params;
    }
}
