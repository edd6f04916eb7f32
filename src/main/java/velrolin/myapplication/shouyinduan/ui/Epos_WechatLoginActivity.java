package velrolin.myapplication.shouyinduan.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.tts.client.SpeechSynthesizer;

import velrolin.myapplication.app.HttpContacts;
import velrolin.myapplication.houchuduan.ui.BaseActivity;

/**
 * The WeChat member login screen: WeChat's sign-in page; openid is the WeChat account of the
 * member it signed in.
 */
public class Epos_WechatLoginActivity extends BaseActivity {

    public static SpeechSynthesizer mSpeechSynthesizer;
    public static String openid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(HttpContacts.WECHATLOGIN_URL);
    }
}
