/*
 * Contract for reading and saving a company's currency setting asynchronously.
 */
package velrolin.myapplication.currency.model;

public interface CurrencyModel {
    void getParameter(CallbackCurrency callbackCurrency);

    void getParameters(String moneyType, CallbackCurrency callbackCurrency);
}
