package velrolin.myapplication.currency.model;

/**
 * Receives the result of a currency request, for getParameter a currency symbol.
 */
public interface CallbackCurrency {
    void returnResult(String result);
}
