/*
 * Wraps a List<Cai> by reference. The constructor and setter keep the caller's list and the getter
 * returns it, so changes made through either side show in both.
 */
package velrolin.myapplication.houchuduan.app.entity;

import java.util.List;

public class Zhuo {
    private List<Cai> cais;

    public Zhuo() {
    }

    public Zhuo(List<Cai> cais) {
        this.cais = cais;
    }

    public List<Cai> getCais() {
        return cais;
    }

    public void setCais(List<Cai> cais) {
        this.cais = cais;
    }

    @Override
    public String toString() {
        return "Zhuo{" +
                "cais=" + cais +
                '}';
    }
}
