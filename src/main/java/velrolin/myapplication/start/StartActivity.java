package velrolin.myapplication.start;

import android.os.Bundle;

import velrolin.myapplication.R;
import velrolin.myapplication.houchuduan.ui.BaseActivity;

/**
 * The start screen, one entry per end; the ends go back to it.
 */
public class StartActivity extends BaseActivity {

    public static String language = "zh";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
    }
}
