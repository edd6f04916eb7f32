package velrolin.myapplication.shouyinduan.ui.epos_querybillactivity.model;

/**
 * Bill query model; getSort takes its sort argument as a plain string.
 */
public interface Epos_QueueModel {
    void get( EposCallback callback);
    void getSort( String string,EposCallback callback);
}
