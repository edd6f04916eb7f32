/*
 * Pairs one DaCai with a list of XiaoCai. Both are held by reference, with no copying and no
 * checks.
 */
package velrolin.myapplication.gukeduan.entity.rightOrder;

import java.util.List;

public class Cai {
    private DaCai daCai;
    private List<XiaoCai> xiaoCaiList;

    public Cai() {
    }

    /**
     * The list reference is stored as given, so later changes the caller makes to that list also
     * show up through getXiaoCaiList.
     */
    public Cai(DaCai daCai, List<XiaoCai> xiaoCaiList) {
        this.daCai = daCai;
        this.xiaoCaiList = xiaoCaiList;
    }

    public DaCai getDaCai() {
        return daCai;
    }

    public void setDaCai(DaCai daCai) {
        this.daCai = daCai;
    }

    public List<XiaoCai> getXiaoCaiList() {
        return xiaoCaiList;
    }

    public void setXiaoCaiList(List<XiaoCai> xiaoCaiList) {
        this.xiaoCaiList = xiaoCaiList;
    }

    @Override
    public String toString() {
        return "Cai{" +
                "daCai=" + daCai +
                ", xiaoCaiList=" + xiaoCaiList +
                '}';
    }
}
