/*
 * Pairs one DaCai with one XiaoCai. Both references are stored exactly as given and may be null,
 * and toString prints each part through its own toString, showing null for an unset part.
 */
package velrolin.myapplication.houchuduan.app.entity;

public class Cai {

    private DaCai daCai;
    private XiaoCai xiaoCai;

    public Cai() {
    }

    public Cai(DaCai daCai, XiaoCai xiaoCai) {
        this.daCai = daCai;
        this.xiaoCai = xiaoCai;
    }

    public DaCai getDaCai() {
        return daCai;
    }

    public void setDaCai(DaCai daCai) {
        this.daCai = daCai;
    }

    public XiaoCai getXiaoCai() {
        return xiaoCai;
    }

    public void setXiaoCai(XiaoCai xiaoCai) {
        this.xiaoCai = xiaoCai;
    }

    @Override
    public String toString() {
        return "Cai{" +
                "daCai=" + daCai +
                ", xiaoCai=" + xiaoCai +
                '}';
    }
}
