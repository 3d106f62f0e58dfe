/*
 * Holds one AdView and asks it for a banner with a default, empty request each time bannerAdd is
 * called; the context is not kept.
 */
package com.addmob;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Loads the banner of a screen's AdView.
 */
public class AddMob {
    private final AdView mAdView;

    public AddMob(Context context, AdView adView) {
        this.mAdView = adView;
    }

    public void bannerAdd() {
        mAdView.loadAd(new AdRequest.Builder().build());
    }
}
