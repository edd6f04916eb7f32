/*
 * Presenter actions: load the currency symbol, or save a chosen currency code.
 */
package velrolin.myapplication.currency.presenter;

public interface CurrencyPre {
    void send();

    void sendparameter(String moneyType);

}
