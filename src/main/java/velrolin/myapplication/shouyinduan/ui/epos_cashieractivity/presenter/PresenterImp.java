/*
 * Connects the cashier screen to its model: each send method hands its arguments to a ModelImp
 * with this presenter as the Callbacks. Each of the eight callback methods passes its result
 * string unchanged to the same-named method on Epos_cashierView. The presenter keeps no state
 * beyond the view and model references, so the view sees exactly what the model reports, in the
 * order it reports it.
 */
package velrolin.myapplication.shouyinduan.ui.epos_cashieractivity.presenter;

import velrolin.myapplication.shouyinduan.ui.epos_cashieractivity.model.Callbacks;
import velrolin.myapplication.shouyinduan.ui.epos_cashieractivity.model.Model;
import velrolin.myapplication.shouyinduan.ui.epos_cashieractivity.model.ModelImp;
import velrolin.myapplication.shouyinduan.ui.epos_cashieractivity.view.Epos_cashierView;

public class PresenterImp implements Presenter,Callbacks {
    private Epos_cashierView epos_cashierView;
    private Model model;

    public PresenterImp(Epos_cashierView epos_cashierView) {
        this.epos_cashierView = epos_cashierView;

        // The model is created here rather than injected, so every presenter works with its own
        // ModelImp.
        this.model = new ModelImp();
    }

    @Override
    public void onSuccess(String result) {
        this.epos_cashierView.onSuccess(result);
    }

    @Override
    public void onError(String result) {
        this.epos_cashierView.onError(result);
    }

    @Override
    public void onSuccessRegist(String result) {
        this.epos_cashierView.onSuccessRegist(result);
    }

    @Override
    public void onErrorRegist(String result) {
        this.epos_cashierView.onErrorRegist(result);
    }

    @Override
    public void onSuccessRegistered(String result) {
        this.epos_cashierView.onSuccessRegistered(result);
    }

    @Override
    public void onErrorRegistered(String result) {
        this.epos_cashierView.onErrorRegistered(result);
    }

    @Override
    public void onSuccessCn(String result) {
        this.epos_cashierView.onSuccessCn(result);
    }

    @Override
    public void onErrorCn(String result) {
        this.epos_cashierView.onErrorCn(result);
    }



    @Override
    public void send(String jsonObject) {
        this.model.post(jsonObject, this);
    }

    @Override
    public void sendRegist(String jsonObject) {
        this.model.postRegist(jsonObject, this);
    }

    @Override
    public void sendRegistCn(String jsonObject) {
        this.model.postRegistCN(jsonObject, this);
    }

    @Override
    public void sendRegistered(  String name, String account, String password, String area) {
        // The password is handed on as a plain String argument, along with the other fields, into
        // the model.
        this.model.sendRegistered(name,account,password,area, this);
    }
}
