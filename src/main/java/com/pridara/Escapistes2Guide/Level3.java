/*
 * Displays one level screen and starts a Facebook Audience Network banner when created; the banner
 * view is built in code and added to ad_container once it loads, while a failed load just destroys
 * it. Google Mobile Ads banner and interstitial code also exist, and pressing back requests a
 * Google interstitial before finishing the activity. Listener callbacks go through the activity's
 * fields instead of the Ad argument, so each field must still point at the object whose load is
 * running.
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

public class Level3 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Null until exeBannerFAN is called, so onDestroy checks it before destroying.
     */
    private AdView adView;

    /**
     * Only exePOPUPAdFAN assigns it; onClick destroys it when it exists.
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
        // Must come before the banner load, since onAdLoaded finds ad_container in this layout.
        setContentView(R.layout.level3);

        // Only the Facebook banner starts here; onCreate does not load the Google banner.
        exeBannerFAN();

    }

    @Override
    protected void onDestroy() {
        // Call the Audience Network destroy method on the AdView instance if you have one.
        if (adView != null) {
            adView.destroy();
        }
        // Ad resources are freed before the superclass finishes tearing down.
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Protects against a click that comes before any interstitial was created.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    protected void exeBannerFAN(){
        // Takes its unit ID from string resources at a fixed 50dp height; nothing shows until
        // onAdLoaded attaches it.
        adView = new AdView(this, getString(R.string.BANNERFAN), AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // This screen has no fallback banner, so after an error the container stays empty.
                adView.destroy();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Assigning ad_container requires it to be a LinearLayout; otherwise it throws
                // ClassCastException.
                LinearLayout container = findViewById(R.id.ad_container);
                // The only point where the banner is added to the screen, after a successful load.
                container.addView(adView);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

        });
        // Set id test mode facebook for testing
        AdSettings.addTestDevice(getString(R.string.TESTFAN));
        // Loading is asynchronous and reports back through the listener above.
        adView.loadAd();
    }

    public void exePOPUPAdFAN(){
        // Own unit ID from string resources; the ad shows from onAdLoaded.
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
                // On failure the interstitial is destroyed and nothing appears.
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
        // The result comes later through the listener, not from this call.
        interstitialAd.loadAd();
    }

    protected void exeBannerAdMod(){
        // Looks up the view instead of creating it, so level3 must contain admob_adview.
        mAdMobAdView = findViewById(R.id.admob_adview);
        // Marks two test devices, one written inline and one from string resources.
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
        // Load is requested before the listener is set; the listener shows the ad after loading
        // succeeds.
        mAdMobInterstitialAd.loadAd(adRequest);

        mAdMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // Confirms readiness before calling show.
                if (mAdMobInterstitialAd.isLoaded()) {
                    mAdMobInterstitialAd.show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The Google interstitial request starts and finish follows immediately, so any display
        // happens later from the listener.
        exePOPUPAdAdMod();
        finish();
    }
}
