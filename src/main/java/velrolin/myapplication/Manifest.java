/*
 * Holds the permission name string the app declares and requests.
 */
package velrolin.myapplication;

public final class Manifest {
    public static final class permission {
        public static final String myapplication = "getui.permission.GetuiService.velrolin.myapplication";
    }
}
