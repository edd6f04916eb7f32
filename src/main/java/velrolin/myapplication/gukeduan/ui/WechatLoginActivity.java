/*
 * Declares the WeChat login screen, a BaseActivity holding a static speech synthesizer.
 */
package velrolin.myapplication.gukeduan.ui;

import com.baidu.tts.client.SpeechSynthesizer;

import velrolin.myapplication.houchuduan.ui.BaseActivity;

/**
 * The WeChat login screen.
 */
public class WechatLoginActivity extends BaseActivity {

    public static SpeechSynthesizer mSpeechSynthesizer;
}
