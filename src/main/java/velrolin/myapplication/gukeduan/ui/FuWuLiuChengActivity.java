/*
 * Declares the service steps screen, a BaseActivity holding a static speech synthesizer.
 */
package velrolin.myapplication.gukeduan.ui;

import com.baidu.tts.client.SpeechSynthesizer;

import velrolin.myapplication.houchuduan.ui.BaseActivity;

/**
 * The service steps screen.
 */
public class FuWuLiuChengActivity extends BaseActivity {

    public static SpeechSynthesizer mSpeechSynthesizer;
}
