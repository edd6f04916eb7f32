package velrolin.myapplication.shouyinduan.ui.epos_querybillactivity.model;

/**
 * Bill query model; getSort asks for the bills sorted by the given key.
 */
public interface Epos_QueueModel {
    void get( EposCallback callback);
    void getSort( String sort,EposCallback callback);
}
