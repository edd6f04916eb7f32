package velrolin.myapplication.customeTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The TextView the layouts use for their labels.
 */
public class MyStyleTextView extends TextView {

    public MyStyleTextView(Context context) {
        super(context);
    }

    public MyStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
