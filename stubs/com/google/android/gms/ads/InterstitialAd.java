package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's InterstitialAd: the ad service is not rebuilt here. A loaded ad
 * stays loaded until show(), which draws nothing and tells the listener it closed.
 */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        // The ad is loaded at once here, while the SDK loads it asynchronously.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
