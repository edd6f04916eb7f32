package velrolin.myapplication.shouyinduan.ui;

import com.baidu.tts.client.SpeechSynthesizer;

import velrolin.myapplication.houchuduan.ui.BaseActivity;

/**
 * The cashier's bill query screen.
 */
public class EPos_BillingQueryActivity extends BaseActivity {

    public static SpeechSynthesizer mSpeechSynthesizer;
}
