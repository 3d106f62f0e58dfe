package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for the StartApp ads SDK: initialising it does nothing, and it talks to no server.
 */
public class StartAppSDK {

    /**
     * Empty, unlike StartApp's init.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
