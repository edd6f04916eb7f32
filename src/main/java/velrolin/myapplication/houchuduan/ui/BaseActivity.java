package velrolin.myapplication.houchuduan.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * The base of every screen: an AppCompat screen, so v7 AlertDialogs and support fragments work.
 */
public class BaseActivity extends AppCompatActivity {
}
