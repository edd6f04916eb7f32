/*
 * Adds nothing to BaseInfo; construction leaves day null and all bounds 0.
 */
package velrolin.myapplication.shouyinduan.entity.timeInfo;

public class Wednesday extends BaseInfo {
    public Wednesday() {
        super();
    }
}
