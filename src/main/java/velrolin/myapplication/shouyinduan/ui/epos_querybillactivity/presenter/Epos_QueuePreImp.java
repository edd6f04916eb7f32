/*
 * Relays bill queries from the screen to an Epos_QueueModelImp and passes the results back. send
 * calls get and sendSort calls getSort, each passing this presenter as the EposCallback. The four
 * callback methods forward the string unchanged to the same-named Epos_QueueView method, so plain
 * and sorted results stay on separate view paths.
 */
package velrolin.myapplication.shouyinduan.ui.epos_querybillactivity.presenter;

import velrolin.myapplication.shouyinduan.ui.epos_querybillactivity.model.EposCallback;
import velrolin.myapplication.shouyinduan.ui.epos_querybillactivity.model.Epos_QueueModel;
import velrolin.myapplication.shouyinduan.ui.epos_querybillactivity.model.Epos_QueueModelImp;
import velrolin.myapplication.shouyinduan.ui.epos_querybillactivity.view.Epos_QueueView;

public class Epos_QueuePreImp implements Epos_QueuePre,EposCallback {
    private Epos_QueueView epos_queueView;
    private Epos_QueueModel epos_queueModel;

    public Epos_QueuePreImp(Epos_QueueView epos_queueView) {
        this.epos_queueView = epos_queueView;

        // Each presenter creates its own model, and the model cannot be swapped from outside.
        this.epos_queueModel=new Epos_QueueModelImp();

    }

    @Override
    public void onSuccess(String string) {
        this.epos_queueView.onSuccess(string);
    }

    @Override
    public void onError(String string) {
        this.epos_queueView.onError(string);
    }

    @Override
    public void sortOnSuccess(String string) {
        this.epos_queueView.sortOnSuccess(string);
    }

    @Override
    public void sortOnError(String string) {
        this.epos_queueView.sortOnError(string);
    }



    @Override
    public void send() {
        this.epos_queueModel.get(this);
    }

    @Override
    public void sendSort(String sort) {
        // The sort key goes to the model as is, with this presenter as the callback.
        this.epos_queueModel.getSort(sort,this);
    }
}
