package velrolin.myapplication.currency.model;

/**
 * Receives the result of a currency request: for getParameter, the currency symbol.
 */
public interface CallbackCurrency {
    void returnResult(String result);
}
