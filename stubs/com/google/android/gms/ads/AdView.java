// Stand-in for the AdMob SDK's banner (the real SDK is not rebuilt here), inflated from a layout.
// It shows nothing until a load succeeds, which it does when the device is online; then it shows as
// a plain solid 50dp bar.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import adstub.Network;

public class AdView extends View {

    private int heightPixels;
    private boolean destroyed;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        Network.answer(getContext(), new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    heightPixels = Network.pixels(getContext(), 50);
                    setBackgroundColor(Color.rgb(52, 168, 83));
                    requestLayout();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /** Releases the banner: a pending load no longer shows it. */
    public void destroy() {
        destroyed = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), heightPixels);
    }
}
