package velrolin.myapplication.houchuduan.app.entity.newEntity;

/**
 * A label (requirement) on a kitchen dish.
 */
public class Label {
}
