package velrolin.myapplication.shouyinduan.ui.epos_cashieractivity.view;

/**
 * Implemented by the cashier screen; its method names match Callbacks one to one.
 */
public interface Epos_cashierView {

    void onSuccess(String result);

    void onError(String result);

    void  onSuccessRegist(String result);

    void onErrorRegist(String result);

    void onSuccessRegistered(String  str);

    void onErrorRegistered(String  str);

    void onSuccessCn(String  str);

    void onErrorCn(String  str);

}
