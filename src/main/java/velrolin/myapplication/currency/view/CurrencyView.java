/*
 * Receives the currency result string, such as a symbol, for display.
 */
package velrolin.myapplication.currency.view;

public interface CurrencyView {
    void request(String result);
}
