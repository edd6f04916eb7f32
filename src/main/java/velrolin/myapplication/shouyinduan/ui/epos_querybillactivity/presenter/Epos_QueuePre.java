/*
 * Bill query presenter: send asks for bills, sendSort asks for them sorted.
 */
package velrolin.myapplication.shouyinduan.ui.epos_querybillactivity.presenter;

public interface Epos_QueuePre {

    public void send();
    public void sendSort(String sort);
}
