package velrolin.myapplication.shouyinduan.ui;

import com.baidu.tts.client.SpeechSynthesizer;

import velrolin.myapplication.houchuduan.ui.BaseActivity;

/**
 * The cashier's settings screen.
 */
public class EPos_settingActivity extends BaseActivity {

    public static SpeechSynthesizer mSpeechSynthesizer;
}
