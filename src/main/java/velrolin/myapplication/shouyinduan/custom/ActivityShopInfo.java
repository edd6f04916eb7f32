/*
 * Declares an empty class with no fields or methods.
 */
package velrolin.myapplication.shouyinduan.custom;

public class ActivityShopInfo {
}
