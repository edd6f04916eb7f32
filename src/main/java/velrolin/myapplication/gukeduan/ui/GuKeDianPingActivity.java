/*
 * Declares the customer reviews screen, a BaseActivity holding a static speech synthesizer.
 */
package velrolin.myapplication.gukeduan.ui;

import com.baidu.tts.client.SpeechSynthesizer;

import velrolin.myapplication.houchuduan.ui.BaseActivity;

/**
 * The customer reviews screen.
 */
public class GuKeDianPingActivity extends BaseActivity {

    public static SpeechSynthesizer mSpeechSynthesizer;
}
