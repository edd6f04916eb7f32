/*
 * Declares the restaurant introduction screen, a BaseActivity holding a static speech synthesizer.
 */
package velrolin.myapplication.gukeduan.ui;

import com.baidu.tts.client.SpeechSynthesizer;

import velrolin.myapplication.houchuduan.ui.BaseActivity;

/**
 * The restaurant introduction screen.
 */
public class CanTingJianJieActivity extends BaseActivity {

    public static SpeechSynthesizer mSpeechSynthesizer;
}
