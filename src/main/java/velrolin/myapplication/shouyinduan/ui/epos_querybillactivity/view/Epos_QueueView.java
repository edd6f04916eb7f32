/*
 * Bill list screen callbacks; sorted results arrive through their own pair, apart from plain
 * results.
 */
package velrolin.myapplication.shouyinduan.ui.epos_querybillactivity.view;

public interface Epos_QueueView {
     void onSuccess(String data); //请求成功

    //请求失败
     void onError(String result);

    void sortOnSuccess(String data); //请求成功

    //请求失败
    void sortOnError(String result);
}
