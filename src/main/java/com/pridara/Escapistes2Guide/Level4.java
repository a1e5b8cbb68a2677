/*
 * Shows one level screen and loads a Google Mobile Ads banner from the layout when created. A
 * Facebook Audience Network banner path also exists: it builds its own view, adds it to
 * ad_container after loading, and on error destroys that view and loads the Google banner instead.
 * Pressing back requests a Facebook interstitial, which shows itself from its load callback, and
 * then finishes the activity. The callbacks reach the ads through the activity's fields rather
 * than the Ad argument, so the fields must still hold the object being loaded.
 */
package com.pridara.Escapistes2Guide;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Level4 Activity
 */
public class Level4 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Null unless exeBannerFAN runs, which is why onDestroy checks it.
     */
    private AdView adView;

    /**
     * Assigned only by exePOPUPAdFAN, which the back press calls just before finishing.
     */
    private InterstitialAd interstitialAd;

    private com.google.android.gms.ads.AdView mAdMobAdView;
    /**
     * Package-private, and replaced by a new instance on every exePOPUPAdAdMod call.
     */
    com.google.android.gms.ads.InterstitialAd mAdMobInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to be set before exeBannerAdMod looks up admob_adview.
        setContentView(R.layout.level4);

        // The Google banner is the one started on creation; the Facebook banner path is not
        // started here.
        exeBannerAdMod();

    }

    @Override
    protected void onDestroy() {
        // Call the Audience Network destroy method on the AdView instance if you have one.
        if (adView != null) {
            adView.destroy();
        }
        // The Google banner is loaded in onCreate, so it is destroyed here as well.
        if (mAdMobAdView != null) {
            mAdMobAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Skips the destroy when no interstitial has been created yet.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * Execute FBAds Banner
     */
    protected void exeBannerFAN(){
        // Unit ID from string resources at a 50dp height; the view is off screen until onAdLoaded
        // adds it.
        adView = new AdView(this, getString(R.string.BANNERFAN), AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError error) {
                adView.destroy();
                // Fallback: after the Facebook banner fails, the Google banner in the layout is
                // loaded.
                exeBannerAdMod();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Assigning ad_container requires it to be a LinearLayout; otherwise it throws
                // ClassCastException.
                LinearLayout container = findViewById(R.id.ad_container);
                // The Facebook banner is attached only here, after a successful load.
                container.addView(adView);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

        });
        // Registered before loadAd so that this request is covered by the test device.
        AdSettings.addTestDevice(getString(R.string.TESTFAN));
        adView.loadAd();
    }

    /**
     * Execute FBAds Popup
     */
    public void exePOPUPAdFAN(){
        // Own unit ID from string resources; onAdLoaded triggers the display.
        interstitialAd = new InterstitialAd(this, getString(R.string.POPUPFAN));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed interstitial is destroyed and never shown.
                interstitialAd.destroy();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Show the ad when it's loaded
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

        });
        // Set id test mode facebook for testing
        AdSettings.addTestDevice(getString(R.string.TESTFAN));
        // Asynchronous; the outcome is handled in the listener.
        interstitialAd.loadAd();
    }

    protected void exeBannerAdMod(){
        // The view comes from the layout, so level4 must define admob_adview.
        mAdMobAdView = findViewById(R.id.admob_adview);
        // The request marks two test devices, one written inline and one from string resources.
        AdRequest request = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice(getString(R.string.TESTDIDONG))
                .build();
        mAdMobAdView.loadAd(request);
    }

    public void exePOPUPAdAdMod() {
        mAdMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mAdMobInterstitialAd.setAdUnitId(getString(R.string.POPUPADM));

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice(getString(R.string.TESTDIDONG))
                .build();
        // Loading starts before the listener is attached; the listener shows the ad after a
        // successful load.
        mAdMobInterstitialAd.loadAd(adRequest);

        mAdMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // Show is called only once the ad says it is ready.
                if (mAdMobInterstitialAd.isLoaded()) {
                    mAdMobInterstitialAd.show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The Facebook interstitial request starts and finish is called at once, so any display
        // follows later from the listener.
        exePOPUPAdFAN();
        finish();
    }
}
