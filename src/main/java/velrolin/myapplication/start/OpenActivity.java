package velrolin.myapplication.start;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.tts.client.SpeechSynthesizer;

import velrolin.myapplication.app.Text;
import velrolin.myapplication.houchuduan.ui.BaseActivity;

/**
 * The launcher, and the screen the kitchen login restarts the app through: takes the saved
 * language and opens the start screen.
 */
public class OpenActivity extends BaseActivity {

    public static SpeechSynthesizer mSpeechSynthesizer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartActivity.language = getSharedPreferences("language", MODE_PRIVATE).getString("language", "zh");
        Text.language = StartActivity.language;
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }
}
