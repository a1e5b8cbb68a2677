// Stand-in for the AdMob SDK's interstitial (the real SDK is not rebuilt here). It loads when the
// device is online; offline the load fails and onAdFailedToLoad gets a network-error code. show()
// displays a loaded ad, logged under the tag "InterstitialAd", and reports it closed at once, as if
// the user closed it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import adstub.Network;

public class InterstitialAd {

    private static final int NETWORK_ERROR = 2;

    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** The listener is read when the answer arrives, so it may be set after this call. */
    public void loadAd(AdRequest adRequest) {
        Network.answer(context, new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onAdLoaded();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(NETWORK_ERROR);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("InterstitialAd", "AdMob interstitial shown: " + adUnitId);
        listener.onAdClosed();
    }
}
