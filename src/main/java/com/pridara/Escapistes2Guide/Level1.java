/*
 * Shows one level screen from its layout and starts a Facebook Audience Network banner as soon as
 * the activity is created; the banner view is built in code and added to the screen only after it
 * loads. Google Mobile Ads banner and interstitial code sit alongside, and pressing back requests
 * a Google interstitial and then finishes the activity. The listener callbacks read the activity's
 * fields rather than the Ad passed in, so each field must still hold the object whose load is in
 * progress.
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

public class Level1 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Null until exeBannerFAN runs, which is why onDestroy checks it first.
     */
    private AdView adView;

    /**
     * Assigned only by exePOPUPAdFAN; onClick destroys it if it exists.
     */
    private InterstitialAd interstitialAd;

    private com.google.android.gms.ads.AdView mAdMobAdView;
    /**
     * Package-private, unlike the other fields, and replaced by a new instance on every
     * exePOPUPAdAdMod call.
     */
    com.google.android.gms.ads.InterstitialAd mAdMobInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any banner loads, because onAdLoaded looks up ad_container
        // inside it.
        setContentView(R.layout.level1);

        // Only the Facebook banner starts here; onCreate does not load the Google banner view.
        exeBannerFAN();

    }

    @Override
    protected void onDestroy() {
        // Call the Audience Network destroy method on the AdView instance if you have one.
        if (adView != null) {
            adView.destroy();
        }
        // Ad views are released before super.onDestroy tears the activity down.
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The null check covers a click that arrives before exePOPUPAdFAN has created an
        // interstitial.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    protected void exeBannerFAN(){
        // Builds the banner from a unit ID in string resources at a fixed 50dp height; it is not
        // on screen until onAdLoaded attaches it.
        adView = new AdView(this, getString(R.string.BANNERFAN), AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // After a failed load the banner is destroyed without ever being attached, so the
                // container stays empty.
                adView.destroy();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Assigning ad_container requires it to be a LinearLayout; otherwise it throws
                // ClassCastException.
                LinearLayout container = findViewById(R.id.ad_container);
                // This is the only place the banner joins the view tree, and it happens only after
                // a successful load.
                container.addView(adView);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

        });
        // The test device is registered before loadAd so that this request is already covered by
        // it.
        AdSettings.addTestDevice(getString(R.string.TESTFAN));
        // Loading is asynchronous, and the result arrives through the listener set above.
        adView.loadAd();
    }

    public void exePOPUPAdFAN(){
        // Uses its own unit ID from string resources, separate from the banner's.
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
                // On failure the interstitial is destroyed and nothing is shown.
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
        // The ad is displayed from onAdLoaded, not here, because loading finishes later.
        interstitialAd.loadAd();
    }

    protected void exeBannerAdMod(){
        // The Google banner is taken from the layout rather than built in code, so level1 must
        // contain admob_adview.
        mAdMobAdView = findViewById(R.id.admob_adview);
        // Two devices are marked as test devices: one ID written inline and one from string
        // resources.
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
        // Loading is requested before the listener is attached; the listener shows the ad once
        // loading reports success.
        mAdMobInterstitialAd.loadAd(adRequest);

        mAdMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // isLoaded confirms the ad is ready before show is called.
                if (mAdMobInterstitialAd.isLoaded()) {
                    mAdMobInterstitialAd.show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The interstitial request starts and finish follows at once, so any display happens later
        // through the listener callback.
        exePOPUPAdAdMod();
        finish();
    }
}
