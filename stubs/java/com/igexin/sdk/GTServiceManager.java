package com.igexin.sdk;

import android.content.Context;

/**
 * STAND-IN for the Getui push SDK's service manager: holds the context the push service runs
 * in, set when the app starts the service (PushManager.initialize).
 */
public class GTServiceManager {
    public static Context context;
}
