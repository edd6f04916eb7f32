package velrolin.myapplication.app;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A Dialog showing the given view in the given theme; a width and height above 0 size its window.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        if (width > 0 && height > 0) {
            getWindow().setLayout(width, height);
        }
    }
}
