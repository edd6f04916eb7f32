/*
 * Shows the start layout and wires four buttons, each opening one end's first screen through an
 * explicit intent. The language field defaults to "zh"; OpenActivity overwrites it from the saved
 * preference before this screen opens, and tests reset it.
 */
package velrolin.myapplication.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.tts.client.SpeechSynthesizer;

import velrolin.myapplication.R;
import velrolin.myapplication.gukeduan.ui.AllTaiWeiActivity;
import velrolin.myapplication.houchuduan.ui.BaseActivity;
import velrolin.myapplication.houchuduan.ui.ChuFangDuan;
import velrolin.myapplication.jiaohaoduan.ui.JiaoHaoDuanActivity;
import velrolin.myapplication.shouyinduan.ui.EPos_AllTaiWeiActivity;

/**
 * The start screen, one entry per end; the ends go back to it.
 */
public class StartActivity extends BaseActivity {

    /**
     * Public static, so every screen reads the same value; it outlives this activity and persists
     * across tests in one class loader.
     */
    public static String language = "zh";
    public static SpeechSynthesizer mSpeechSynthesizer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        open(R.id.btn_gukeduan, AllTaiWeiActivity.class);
        open(R.id.btn_houchuduan, ChuFangDuan.class);
        open(R.id.btn_jiaohaoduan, JiaoHaoDuanActivity.class);
        open(R.id.btn_shouyinduan, EPos_AllTaiWeiActivity.class);
    }

    /**
     * The target class is captured final for the listener; the click only starts that screen and
     * does not finish this one.
     */
    private void open(int button, final Class<?> end) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, end));
            }
        });
    }
}
