/*
 * Adds nothing to BaseActivity except one static SpeechSynthesizer field, which this class never
 * assigns.
 */
package velrolin.myapplication.shouyinduan.ui;

import com.baidu.tts.client.SpeechSynthesizer;

import velrolin.myapplication.houchuduan.ui.BaseActivity;

/**
 * The cashier's shop settings screen.
 */
public class Epos_ShopSettingActivity extends BaseActivity {

    public static SpeechSynthesizer mSpeechSynthesizer;
}
