package velrolin.myapplication.houchuduan.app.entity.newEntity;

/**
 * A side item (garnish) of a kitchen dish.
 */
public class Garnish {
}
