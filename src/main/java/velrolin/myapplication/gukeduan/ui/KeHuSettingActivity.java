package velrolin.myapplication.gukeduan.ui;

import com.baidu.tts.client.SpeechSynthesizer;

import velrolin.myapplication.houchuduan.ui.BaseActivity;

/**
 * The customer settings screen; the table overview opens it (extra "from").
 */
public class KeHuSettingActivity extends BaseActivity {

    public static SpeechSynthesizer mSpeechSynthesizer;
}
