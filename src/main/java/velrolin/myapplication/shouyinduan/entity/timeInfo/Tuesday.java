/*
 * Adds nothing to BaseInfo; a new instance has day null, bounds 0.
 */
package velrolin.myapplication.shouyinduan.entity.timeInfo;

public class Tuesday extends BaseInfo {
    public Tuesday() {
        super();
    }
}
