/*
 * Presenter that links a CurrencyView to a CurrencyModelImp and passes itself as the model's
 * callback, so each result the model returns is forwarded to the view's request method.
 */
package velrolin.myapplication.currency.presenter;

import velrolin.myapplication.currency.model.CallbackCurrency;
import velrolin.myapplication.currency.model.CurrencyModel;
import velrolin.myapplication.currency.model.CurrencyModelImp;
import velrolin.myapplication.currency.view.CurrencyView;

public class CurrencyPreImp implements CurrencyPre, CallbackCurrency {

    private CurrencyView currencyView;
    private CurrencyModel currencyModel;


    public CurrencyPreImp(CurrencyView currencyView) {
        this.currencyView = currencyView;
        // The model is created here rather than passed in, so every presenter owns its own
        // CurrencyModelImp.
        this.currencyModel = new CurrencyModelImp();
    }

    @Override
    public void send() {
        currencyModel.getParameter(this);
    }

    @Override
    public void sendparameter(String moneyType) {
        currencyModel.getParameters(moneyType, this);
    }

    @Override
    public void returnResult(String result) {
        currencyView.request(result);
    }
}
