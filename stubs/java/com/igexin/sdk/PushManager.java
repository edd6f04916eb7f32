package com.igexin.sdk;

import android.content.Context;

/**
 * STAND-IN for the Getui push SDK's entry point. initialize starts the push service in the app's
 * context; a push message then reaches the app as the broadcast its manifest registers the
 * receivers for, which is what a test sends.
 */
public class PushManager {

    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        GTServiceManager.context = context.getApplicationContext();
    }
}
