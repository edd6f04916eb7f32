/*
 * Declares an empty screen on BaseActivity that only holds a static speech synthesizer field.
 */
package velrolin.myapplication.shouyinduan.ui;

import com.baidu.tts.client.SpeechSynthesizer;

import velrolin.myapplication.houchuduan.ui.BaseActivity;

/**
 * The cashier's receipt printer connection screen.
 */
public class EPos_ConnectPrinterActivity extends BaseActivity {

    public static SpeechSynthesizer mSpeechSynthesizer;
}
