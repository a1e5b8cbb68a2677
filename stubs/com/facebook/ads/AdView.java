// Stand-in for the Audience Network SDK's banner (the real SDK is not rebuilt here). It loads when
// the device is online, then shows as a plain solid bar of its size's height; offline it reports an
// error.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import adstub.Network;

public class AdView extends View implements Ad {

    private final int heightPixels;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        heightPixels = Network.pixels(context, adSize.height);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Network.answer(getContext(), new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    setBackgroundColor(Color.rgb(59, 89, 152));
                    listener.onAdLoaded(AdView.this);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onError(AdView.this, new AdError());
                }
            }
        });
    }

    /** Releases the banner: it delivers no more callbacks. */
    public void destroy() {
        destroyed = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), heightPixels);
    }
}
