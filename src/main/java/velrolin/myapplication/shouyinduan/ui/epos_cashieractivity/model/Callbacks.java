/*
 * Callback carrying cashier-screen results as single strings, in four success and error pairs:
 * plain, Regist, Registered and Cn.
 */
package velrolin.myapplication.shouyinduan.ui.epos_cashieractivity.model;

public interface Callbacks {

    void onSuccess(String result);

    void onError(String result);

    void onSuccessRegist(String result);

    void onErrorRegist(String result);

    void  onSuccessRegistered(String result);

    void  onErrorRegistered(String result);

    void  onSuccessCn(String result);

    void  onErrorCn(String result);
}
