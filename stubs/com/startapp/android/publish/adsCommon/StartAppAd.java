package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for the StartApp ads SDK: an interstitial request is counted, and nothing is shown.
 */
public class StartAppAd {
    private static int requests;

    /**
     * Only counts; StartApp's showAd displays an ad.
     */
    public static void showAd(Context context) {
        requests++;
    }

    /** How many interstitials were asked for since the process started. */
    public static int getRequests() {
        return requests;
    }
}
