/*
 * Shows text briefly as an Android toast, taking its context from MyApplication.getInstace()
 * instead of from the caller.
 */
package velrolin.myapplication.toast;

import android.widget.Toast;

import velrolin.myapplication.app.MyApplication;

public class ToastUtils {
    public static void toast(String content){
        Toast.makeText(MyApplication.getInstace(),content,Toast.LENGTH_SHORT).show();
    }
}
