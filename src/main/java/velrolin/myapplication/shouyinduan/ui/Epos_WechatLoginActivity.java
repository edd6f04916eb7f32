package velrolin.myapplication.shouyinduan.ui;

import com.baidu.tts.client.SpeechSynthesizer;

import velrolin.myapplication.houchuduan.ui.BaseActivity;

/**
 * The WeChat member login screen; openid is the WeChat account of the member it signed in.
 */
public class Epos_WechatLoginActivity extends BaseActivity {

    public static SpeechSynthesizer mSpeechSynthesizer;
    public static String openid = "";
}
