// Stand-in for the Audience Network SDK's interstitial (the real SDK is not rebuilt here). It loads
// when the device is online and reports an error offline; show() displays a loaded ad, logged under
// the tag "InterstitialAd", and reports it dismissed at once, as if the user closed it.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

import adstub.Network;

public class InterstitialAd implements Ad {

    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Network.answer(context, new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    loaded = true;
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onError(InterstitialAd.this, new AdError());
                }
            }
        });
    }

    public void show() {
        if (!loaded || destroyed) {
            return;
        }
        loaded = false;
        Log.i("InterstitialAd", "Audience Network interstitial shown: " + placementId);
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }

    /** Releases the ad: it delivers no more callbacks. */
    public void destroy() {
        destroyed = true;
    }
}
