/*
 * Displays one level's guide layout with ads around it. onCreate loads the AdMob banner that the
 * layout declares. If the Facebook banner is requested and fails, its error callback falls back to
 * that same AdMob banner. Pressing Back starts a Facebook interstitial request and finishes the
 * activity at once. Fields hold each ad object so the callbacks and onDestroy reach the same
 * instances. The layout must exist before any ad method runs.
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
 * Level guide screen. The layout must supply ad_container as a LinearLayout and admob_adview as an
 * AdMob AdView, or the assignments below fail.
 */
public class Level6 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Facebook banner; it stays null unless exeBannerFAN runs, which is why onDestroy checks it.
     */
    private AdView adView; //Facebook
    /**
     * Facebook interstitial, created by exePOPUPAdFAN on each Back press; onClick destroys it if
     * it exists.
     */
    private InterstitialAd interstitialAd; //Facebook
    /**
     * AdMob banner from the layout, assigned in onCreate through exeBannerAdMod and released in
     * onDestroy.
     */
    private com.google.android.gms.ads.AdView mAdMobAdView; //Admob
    /**
     * Package-private; each exePOPUPAdAdMod call replaces it, and its listener reads this field
     * when it fires.
     */
    com.google.android.gms.ads.InterstitialAd mAdMobInterstitialAd; //Admob

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the layout first matters, because exeBannerAdMod fetches admob_adview from it
        // straight away.
        setContentView(R.layout.level6);

        //AdMob Banner Load
        exeBannerAdMod();
    }

    @Override
    protected void onDestroy() { //Facebook Ad
        // Both banners are released here, each behind a null check, since the Facebook one exists
        // only if exeBannerFAN ran.
        if (adView != null) {
            adView.destroy();
        }
        if (mAdMobAdView != null) {
            mAdMobAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(final View v) { //Facebook Ad
        // Does nothing until exePOPUPAdFAN has created the interstitial; after that, a click
        // destroys it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    //Facebook Ad Load
    protected void exeBannerFAN () {
        // Requests a 50dp-high Facebook banner; the placement ID comes from string resources.
        adView = new AdView(this, getString(R.string.BANNERFAN), AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On failure the Facebook banner is released and the AdMob banner from the layout
                // is requested in its place, so a failed Facebook load still leaves one banner
                // request running.
                adView.destroy();
                exeBannerAdMod();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The banner is added only after a successful load. It fails if ad_container
                // is not a LinearLayout.
                LinearLayout adContainer = findViewById(R.id.ad_container);
                adContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Registered before loadAd so that this device's request counts as a test request.
        AdSettings.addTestDevice(getString(R.string.TESTFAN));
        adView.loadAd();
    }

    //Interstitial Ad Fab
    public void exePOPUPAdFAN() {

        interstitialAd = new InterstitialAd(this, getString(R.string.POPUPFAN));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Releases the failed ad; the field keeps the destroyed object until the next Back
                // press replaces it.
                interstitialAd.destroy();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shown the moment it loads, with no other call needed after exePOPUPAdFAN.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        AdSettings.addTestDevice(getString(R.string.TESTFAN));
        interstitialAd.loadAd();
    }

    //AdMob Banner
    protected void exeBannerAdMod() {
        // The assignment requires admob_adview to be an AdMob AdView in this layout.
        mAdMobAdView = findViewById(R.id.admob_adview);
        // Two test devices are marked: a fixed ID and one read from string resources.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice(getString(R.string.TESTDIDONG))
                .build();
        // The banner view already sits in the layout, so only the request is needed here; nothing
        // is added to a container.
        mAdMobAdView.loadAd(adRequest);
    }

    //AdMob Interstitial
    public void exePOPUPAdAdMod() {

        // A fresh interstitial per call, with the ad unit ID set before the request is built and
        // loaded.
        mAdMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mAdMobInterstitialAd.setAdUnitId(getString(R.string.POPUPADM));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice(getString(R.string.TESTDIDONG))
                .build();
        mAdMobInterstitialAd.loadAd(adRequest);
        mAdMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // show runs only if isLoaded confirms the ad is ready.
                if (mAdMobInterstitialAd.isLoaded()) {
                    mAdMobInterstitialAd.show();
                }
            }
        });
    }

    //Tap Back Button: load interstitial Ad and close
    @Override public void onBackPressed() {

        // The Facebook interstitial request starts here and finish follows immediately, so the
        // screen closes without waiting for the ad to load.
        exePOPUPAdFAN();
        finish();

    }
}
