package com.uuzuche.lib_zxing.activity;

import android.app.Activity;

/**
 * STAND-IN for lib_zxing's camera scanner screen. It opens and scans nothing: the scanned result
 * (extras "result_type", 1 decoded or 2 failed, and "result_string") is handed back to the
 * caller, as a test does.
 */
public class CaptureActivity extends Activity {
}
