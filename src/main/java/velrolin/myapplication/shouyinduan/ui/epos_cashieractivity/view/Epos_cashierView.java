/*
 * Cashier screen callbacks, named like Callbacks so PresenterImp can forward each model result one
 * to one.
 */
package velrolin.myapplication.shouyinduan.ui.epos_cashieractivity.view;

public interface Epos_cashierView {

    void onSuccess(String result);

    void onError(String result);

    void  onSuccessRegist(String result);

    void onErrorRegist(String result);

    void onSuccessRegistered(String result);

    void onErrorRegistered(String result);

    void onSuccessCn(String result);

    void onErrorCn(String result);

}
