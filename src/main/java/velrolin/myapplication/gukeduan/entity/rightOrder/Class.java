/*
 * Wraps a list of maps with untyped keys and values. Inside this package the simple name Class
 * refers to this type and hides java.lang.Class, which is why DaCai's aClass field resolves here.
 */
package velrolin.myapplication.gukeduan.entity.rightOrder;

import java.util.List;
import java.util.Map;

public class Class {

    private List<Map<Object, Object>> objs;

    public Class() {
    }

    public Class(List<Map<Object, Object>> objs) {
        this.objs = objs;
    }

    public List<Map<Object, Object>> getObjs() {
        return objs;
    }

    public void setObjs(List<Map<Object, Object>> objs) {
        this.objs = objs;
    }

    @Override
    public String toString() {
        return "Class{" +
                "objs=" + objs +
                '}';
    }
}
