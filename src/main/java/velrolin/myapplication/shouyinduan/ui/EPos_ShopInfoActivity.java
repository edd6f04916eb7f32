package velrolin.myapplication.shouyinduan.ui;

import com.baidu.tts.client.SpeechSynthesizer;

import velrolin.myapplication.houchuduan.ui.BaseActivity;

/**
 * The cashier's checkout screen for a table.
 */
public class EPos_ShopInfoActivity extends BaseActivity {

    public static SpeechSynthesizer mSpeechSynthesizer;
    /** 1 while bills are being settled: the order rows show their check boxes */
    public static int isBillOperation = 0;
    /** 0 or 1: the left panel shown or hidden; the dish grid picks its image frame by it */
    public static int isShowLeftLayout = 0;
}
