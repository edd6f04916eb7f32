/*
 * Reports bill query results, with separate success and error methods for sorted queries.
 */
package velrolin.myapplication.shouyinduan.ui.epos_querybillactivity.model;

public interface EposCallback {

    void onSuccess(String string);

    void onError(String string);

    void sortOnSuccess(String string);

    void sortOnError(String string);



}
