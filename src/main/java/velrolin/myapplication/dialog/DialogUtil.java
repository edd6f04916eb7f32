package velrolin.myapplication.dialog;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import velrolin.myapplication.R;
import velrolin.myapplication.app.MyDialog;

/**
 * A small prompt with an icon and a text. The last one shown is held so that dismiss() closes it.
 */
public class DialogUtil {

    /**
     * The window type of a dialog on a context that is no Activity: a system alert window, an
     * application overlay from Android 8 on, where a system alert window is refused.
     */
    public static final int ALERT_WINDOW = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

    private static MyDialog dialog;

    public static void promptdialog(Context context, int iconRes, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.prompt_dialog, null);
        ((ImageView) view.findViewById(R.id.iv_prompt)).setImageResource(iconRes);
        ((TextView) view.findViewById(R.id.tv_prompt)).setText(text);
        dialog = new MyDialog(context, 0, 0, view, R.style.customDialog);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
