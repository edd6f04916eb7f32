/*
 * Posts the company id to the bill-list endpoint, adding a sort key only when one is given. Both
 * public methods go through one private post, and null stands for the unsorted list. The sort
 * argument decides both what is sent and which callback pair receives the reply.
 */
package velrolin.myapplication.shouyinduan.ui.epos_querybillactivity.model;

import org.xutils.http.RequestParams;
import org.xutils.x;

import velrolin.myapplication.app.HttpContacts;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.httptool.SuccessCallback;

/**
 * Asks for the company's bills (CHECKOUTORDER), as they come or sorted by a key.
 */
public class Epos_QueueModelImp implements Epos_QueueModel {

    @Override
    public void get(EposCallback callback) {
        post(null, callback);
    }

    @Override
    public void getSort(String sort, EposCallback callback) {
        post(sort, callback);
    }

    /** The bill list; with a sort key, its replies go to the sort callbacks. */
    private static void post(final String sort, final EposCallback callback) {
        RequestParams params = new RequestParams(HttpContacts.CHECKOUTORDER);
        params.addBodyParameter("company_id", Text.ePos_company_id);
        // An empty string is not null, so it is still sent as a sort key and answered through the
        // sort callbacks.
        if (sort != null) {
            params.addBodyParameter("sort", sort);
        }
        x.http().post(params, new SuccessCallback() {
            @Override
            public void onSuccess(String result) {
                // sort is captured as final, so the callback chosen always matches the request
                // that was actually sent.
                if (sort == null) {
                    callback.onSuccess(result);
                } else {
                    callback.sortOnSuccess(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (sort == null) {
                    callback.onError(ex.getMessage());
                } else {
                    callback.sortOnError(ex.getMessage());
                }
            }
        });
    }
}
