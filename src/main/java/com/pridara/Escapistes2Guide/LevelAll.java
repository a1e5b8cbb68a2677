/*
 * Shows a menu of ten level buttons and routes each tap to its level screen, putting an
 * interstitial ad in front of the level when a network is available. onCreate loads a Facebook
 * banner and a startup interstitial that shows as soon as it arrives, then wires the buttons: odd
 * levels go through the RUNPOPUPAdFAN methods and even levels through the RUNPOPUPAdAdMod methods.
 * Each of those methods opens the level from its dismiss/close callback and from its error/failure
 * callback. Offline, isConnected returns false and the level starts at once with no ad. Two fields
 * hold the current interstitial of each SDK, and every ad method overwrites the one it uses.
 */
package com.pridara.Escapistes2Guide;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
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
 * The activity implements View.OnClickListener, but the level buttons register their own anonymous
 * listeners, so the activity's onClick runs only where the activity itself is set as a listener.
 */
public class LevelAll extends AppCompatActivity  implements View.OnClickListener{
        /**
         * One field per level button; each is looked up in onCreate and not reassigned anywhere
         * else in this class.
         */
        Button btnplay1;
        Button btnplay2;
        Button btnplay3;
        Button btnplay4;
        Button btnplay5;
        Button btnplay6;
        Button btnplay7;
        Button btnplay8;
        Button btnplay9;
        Button btnplay10;
    /**
     * Assigned only by RUNBANNERAdMod, from a view declared in the layout rather than one built in
     * code.
     */
    private com.google.android.gms.ads.AdView mAdMobAdView;
    /**
     * Holds the AdMob interstitial from the latest RUNPOPUPAdAdMod call; each call replaces it,
     * and the listener callbacks read this field when they run rather than when they are created.
     */
    com.google.android.gms.ads.InterstitialAd mAdMobInterstitialAd;
    /**
     * Facebook banner created in RUNBANNERFAN; onDestroy releases it when it is not null.
     */
    private AdView adView;
    /**
     * Holds the latest Facebook interstitial; RUNPOPUPAdFAN and each numbered RUNPOPUPAdFAN method
     * replace it, and onClick releases whatever instance it holds at that moment.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.levelall);
        // Both ad loads start before the buttons are wired; loading is asynchronous, so the
        // buttons respond while the banner and the startup interstitial are still loading.
        RUNBANNERFAN();
        // Loads a Facebook interstitial with no level tied to it; a level tap on an odd button
        // before it arrives replaces the interstitialAd field with a new instance.
        RUNPOPUPAdFAN();
        // The ids button1 through button10 must exist in R.layout.levelall; a missing id returns
        // null and the setOnClickListener call that follows throws.
        btnplay1 = findViewById(R.id.button1);
        btnplay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Online, the level is opened only from an ad callback, so this branch has no
                // startActivity. Example: tapping button 1 with Wi-Fi on calls RUNPOPUPAdFAN1,
                // which opens Level1 after the ad is dismissed or after it fails to load.
                if (isConnected()) {
                    RUNPOPUPAdFAN1();
                } else {
                    // Offline, no ad is requested and Level1 starts at once; this activity is not
                    // finished, so it stays on the back stack beneath the level.
                    Intent intent = new Intent(LevelAll.this, Level1.class);
                    startActivity(intent);
                }
            }
        });

        btnplay2 = findViewById(R.id.button2);
        btnplay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected()) {
                    // The AdMob path for even levels. The level opens from onAdClosed, or from
                    // onAdFailedToLoad when the ad does not arrive.
                    RUNPOPUPAdAdMod2();
                } else {
                    Intent intent = new Intent(LevelAll.this, Level2.class);
                    startActivity(intent);
                }
            }
        });

        // Button 3 follows the odd-level pattern, using the Facebook interstitial path.
        btnplay3 = findViewById(R.id.button3);
        btnplay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected()) {
                    // RUNPOPUPAdFAN3 opens Level3 on dismissal or on a load error, so the level is
                    // reached on either outcome.
                    RUNPOPUPAdFAN3();
                } else {
                    Intent intent = new Intent(LevelAll.this, Level3.class);
                    startActivity(intent);
                }
            }
        });

        btnplay4 = findViewById(R.id.button4);
        btnplay4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected()) {
                    // Example: tapping button 4 online loads an AdMob interstitial; whether it
                    // closes or fails to load, Level4 opens. Offline, the else branch opens Level4
                    // immediately.
                    RUNPOPUPAdAdMod4();
                } else {
                    Intent intent = new Intent(LevelAll.this, Level4.class);
                    startActivity(intent);
                }
            }
        });

        btnplay5 = findViewById(R.id.button5);
        btnplay5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected()) {
                    // Odd level, Facebook path; Level5 opens from RUNPOPUPAdFAN5's dismiss or
                    // error callback.
                    RUNPOPUPAdFAN5();
                } else {
                    Intent intent = new Intent(LevelAll.this, Level5.class);
                    startActivity(intent);
                }
            }
        });

        btnplay6 = findViewById(R.id.button6);
        btnplay6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected()) {
                    // Even level, AdMob path; Level6 opens from RUNPOPUPAdAdMod6's close or
                    // failure callback.
                    RUNPOPUPAdAdMod6();
                } else {
                    Intent intent = new Intent(LevelAll.this, Level6.class);
                    startActivity(intent);
                }
            }
        });

        btnplay7 = findViewById(R.id.button7);
        btnplay7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected()) {
                    // Odd level, Facebook path through RUNPOPUPAdFAN7.
                    RUNPOPUPAdFAN7();
                } else {
                    Intent intent = new Intent(LevelAll.this, Level7.class);
                    startActivity(intent);
                }
            }
        });

        btnplay8 = findViewById(R.id.button8);
        btnplay8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected()) {
                    // Even level, AdMob path through RUNPOPUPAdAdMod8.
                    RUNPOPUPAdAdMod8();
                } else {
                    Intent intent = new Intent(LevelAll.this, Level8.class);
                    startActivity(intent);
                }
            }
        });

        btnplay9 = findViewById(R.id.button9);
        btnplay9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected()) {
                    // Odd level, Facebook path through RUNPOPUPAdFAN9.
                    RUNPOPUPAdFAN9();
                } else {
                    Intent intent = new Intent(LevelAll.this, Level9.class);
                    startActivity(intent);
                }
            }
        });

        // Button 10 follows the even-level pattern, pairing with RUNPOPUPAdAdMod10 online and
        // Level10 offline.
        btnplay10 = findViewById(R.id.button10);
        btnplay10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected()) {
                    RUNPOPUPAdAdMod10();
                } else {
                    Intent intent = new Intent(LevelAll.this, Level10.class);
                    startActivity(intent);
                }
            }
        });






    }

    @Override
    protected void onDestroy() {
        // adView is null only if RUNBANNERFAN never ran; the check keeps onDestroy from throwing
        // in that case.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The null check covers the case where no Facebook interstitial has been created yet.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }


    protected void RUNBANNERFAN() {
        // The placement id comes from string resource BANNERADM and the banner is the 50 dp high
        // size; the view is created detached and is attached to the layout only in onAdLoaded.
        this.adView = new AdView(this, getString(R.string.BANNERADM), AdSize.BANNER_HEIGHT_50);

        this.adView.setAdListener(new AdListener() {
            public void onAdLoaded(Ad ad) {
                // The banner joins the layout only after a successful load, so a failed load
                // leaves ad_container empty. ad_container must be a LinearLayout
                // in R.layout.levelall.
                LinearLayout adContainer = LevelAll.this.findViewById(R.id.ad_container);
                adContainer.addView(LevelAll.this.adView);
            }


            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On a load error the banner is destroyed and never added to ad_container.
                LevelAll.this.adView.destroy();
            }
        });
        // Registers the device id from string resource TESTFAN with the SDK before the request, so
        // that device is served test ads.
        AdSettings.addTestDevice(getString(R.string.TESTFAN));
        // The listener is set before loadAd, so both the success and the error callback are in
        // place when the asynchronous result arrives.
        this.adView.loadAd();
    }

    public void RUNPOPUPAdFAN() {
        this.interstitialAd = new InterstitialAd(this, getString(R.string.POPUPFAN));
        // This listener shows the ad and then does nothing more: dismissal, clicks and impressions
        // do not open any screen.
        this.interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // The listener acts on the Ad argument rather than the field, which a level tap
                // may have replaced in the meantime.
                ad.destroy();
            }

            // The startup interstitial is shown the moment it loads, whatever the user is doing on
            // this screen at that time.
            @Override
            public void onAdLoaded(Ad ad) {
                ((InterstitialAd) ad).show();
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
        // Same test-device registration as in RUNBANNERFAN, repeated before this request.
        AdSettings.addTestDevice(getString(R.string.TESTFAN));
        this.interstitialAd.loadAd();
    }

    /**
     * Loads a Facebook interstitial for level 1 and opens Level1 either after the user dismisses
     * it or when loading fails, so the level is reached on both outcomes.
     */
    public void RUNPOPUPAdFAN1() {
        this.interstitialAd = new InterstitialAd(this, getString(R.string.POPUPFAN));
        this.interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Reads the field when the callback runs, so this assumes interstitialAd still
                // holds the instance this listener belongs to; the level then starts although no
                // ad was shown.
                LevelAll.this.interstitialAd.destroy();
                Intent intent = new Intent(LevelAll.this, Level1.class);
                startActivity(intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the ad as soon as it is ready; the level waits for
                // onInterstitialDismissed.
                LevelAll.this.interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissal is the route to the level when an ad appears; clicks and impressions
                // do not navigate.
                Intent intent = new Intent(LevelAll.this, Level1.class);
                startActivity(intent);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Test-device registration and load happen after the listener is set, so no callback can
        // be missed.
        AdSettings.addTestDevice(getString(R.string.TESTFAN));
        this.interstitialAd.loadAd();
    }

    /**
     * Same flow as RUNPOPUPAdFAN1 with Level3 as the target, reached from button 3.
     */
    public void RUNPOPUPAdFAN3() {
        this.interstitialAd = new InterstitialAd(this, getString(R.string.POPUPFAN));
        this.interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                LevelAll.this.interstitialAd.destroy();
                Intent intent = new Intent(LevelAll.this, Level3.class);
                startActivity(intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                LevelAll.this.interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Intent intent = new Intent(LevelAll.this, Level3.class);
                startActivity(intent);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        AdSettings.addTestDevice(getString(R.string.TESTFAN));
        this.interstitialAd.loadAd();
    }

    /**
     * Same flow with Level5 as the target, reached from button 5.
     */
    public void RUNPOPUPAdFAN5() {
        this.interstitialAd = new InterstitialAd(this, getString(R.string.POPUPFAN));
        this.interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                LevelAll.this.interstitialAd.destroy();
                Intent intent = new Intent(LevelAll.this, Level5.class);
                startActivity(intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                LevelAll.this.interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Intent intent = new Intent(LevelAll.this, Level5.class);
                startActivity(intent);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        AdSettings.addTestDevice(getString(R.string.TESTFAN));
        this.interstitialAd.loadAd();
    }

    /**
     * Same flow with Level7 as the target, reached from button 7.
     */
    public void RUNPOPUPAdFAN7() {
        this.interstitialAd = new InterstitialAd(this, getString(R.string.POPUPFAN));
        this.interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                LevelAll.this.interstitialAd.destroy();
                Intent intent = new Intent(LevelAll.this, Level7.class);
                startActivity(intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                LevelAll.this.interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Intent intent = new Intent(LevelAll.this, Level7.class);
                startActivity(intent);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        AdSettings.addTestDevice(getString(R.string.TESTFAN));
        this.interstitialAd.loadAd();
    }

    /**
     * Same flow with Level9 as the target, reached from button 9.
     */
    public void RUNPOPUPAdFAN9() {
        this.interstitialAd = new InterstitialAd(this, getString(R.string.POPUPFAN));
        this.interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                LevelAll.this.interstitialAd.destroy();
                Intent intent = new Intent(LevelAll.this, Level9.class);
                startActivity(intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                LevelAll.this.interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Intent intent = new Intent(LevelAll.this, Level9.class);
                startActivity(intent);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        AdSettings.addTestDevice(getString(R.string.TESTFAN));

        this.interstitialAd.loadAd();
    }

    /**
     * Loads an AdMob banner into the layout view admob_adview, with two test device ids added to
     * the request.
     */
    protected void RUNBANNERAdMod() {
        // The view must exist in R.layout.levelall with id admob_adview and be an AdMob AdView, or
        // the assignment fails.
        this.mAdMobAdView = findViewById(R.id.admob_adview);
        // Requests from a device matching either test id get test ads; the second id comes from
        // string resource TESTDIDONG.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .addTestDevice(getString(R.string.TESTDIDONG))
                .build();
        // loadAd returns at once; the banner fills the view when the ad arrives, and no listener
        // is attached here.
        mAdMobAdView.loadAd(adRequest);

    }

    /**
     * Builds a fresh AdMob interstitial for level 1 from unit id POPUPADM and loads it; the
     * previous instance in mAdMobInterstitialAd is replaced.
     */
    public void RUNPOPUPAdAdMod1() {
        this.mAdMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mAdMobInterstitialAd.setAdUnitId(getString(R.string.POPUPADM));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .addTestDevice(getString(R.string.TESTDIDONG))
                .build();
        // loadAd returns before the ad arrives; the listener set on the next line receives the
        // outcome.
        mAdMobInterstitialAd.loadAd(adRequest);
        mAdMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // isLoaded guards show, so if it reports false, nothing is shown and no level
                // opens from this callback.
                if (mAdMobInterstitialAd.isLoaded()) {
                    mAdMobInterstitialAd.show();
                }
            }
            @Override
            public void onAdClosed() {
                // The level opens when the ad closes, or from onAdFailedToLoad when the ad does not
                // arrive.
                Intent intent = new Intent(LevelAll.this, Level1.class);
                startActivity(intent);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load still opens the level, so an ad error never leaves the user on
                // this screen; the error code is ignored.
                Intent intent = new Intent(LevelAll.this, Level1.class);
                startActivity(intent);
            }
        });

    }
    /**
     * Called from button 2; same flow as RUNPOPUPAdAdMod1 with Level2 as the target.
     */
    public void RUNPOPUPAdAdMod2() {
        this.mAdMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mAdMobInterstitialAd.setAdUnitId(getString(R.string.POPUPADM));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .addTestDevice(getString(R.string.TESTDIDONG))
                .build();
        mAdMobInterstitialAd.loadAd(adRequest);
        mAdMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (mAdMobInterstitialAd.isLoaded()) {
                    mAdMobInterstitialAd.show();
                }
            }
            @Override
            public void onAdClosed() {
                // Closing the shown ad is the normal route to Level2 when an ad appears.
                Intent intent = new Intent(LevelAll.this, Level2.class);
                startActivity(intent);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Intent intent = new Intent(LevelAll.this, Level2.class);
                startActivity(intent);
            }
        });

    }
    /**
     * Same flow with Level3 as the target; button 3 goes through RUNPOPUPAdFAN3 instead.
     */
    public void RUNPOPUPAdAdMod3() {
        this.mAdMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mAdMobInterstitialAd.setAdUnitId(getString(R.string.POPUPADM));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .addTestDevice(getString(R.string.TESTDIDONG))
                .build();
        mAdMobInterstitialAd.loadAd(adRequest);
        mAdMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (mAdMobInterstitialAd.isLoaded()) {
                    mAdMobInterstitialAd.show();
                }
            }
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(LevelAll.this, Level3.class);
                startActivity(intent);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Intent intent = new Intent(LevelAll.this, Level3.class);
                startActivity(intent);
            }
        });


    }
    /**
     * Called from button 4; same flow with Level4 as the target.
     */
    public void RUNPOPUPAdAdMod4() {
        this.mAdMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mAdMobInterstitialAd.setAdUnitId(getString(R.string.POPUPADM));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .addTestDevice(getString(R.string.TESTDIDONG))
                .build();
        mAdMobInterstitialAd.loadAd(adRequest);
        mAdMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (mAdMobInterstitialAd.isLoaded()) {
                    mAdMobInterstitialAd.show();
                }
            }
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(LevelAll.this, Level4.class);
                startActivity(intent);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Intent intent = new Intent(LevelAll.this, Level4.class);
                startActivity(intent);
            }
        });


    }
    /**
     * Same flow with Level5 as the target; button 5 goes through RUNPOPUPAdFAN5 instead.
     */
    public void RUNPOPUPAdAdMod5() {
        this.mAdMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mAdMobInterstitialAd.setAdUnitId(getString(R.string.POPUPADM));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .addTestDevice(getString(R.string.TESTDIDONG))
                .build();
        mAdMobInterstitialAd.loadAd(adRequest);
        mAdMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (mAdMobInterstitialAd.isLoaded()) {
                    mAdMobInterstitialAd.show();
                }
            }
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(LevelAll.this, Level5.class);
                startActivity(intent);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Intent intent = new Intent(LevelAll.this, Level5.class);
                startActivity(intent);
            }
        });


    }
    /**
     * Called from button 6; same flow with Level6 as the target.
     */
    public void RUNPOPUPAdAdMod6() {
        this.mAdMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mAdMobInterstitialAd.setAdUnitId(getString(R.string.POPUPADM));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .addTestDevice(getString(R.string.TESTDIDONG))
                .build();
        mAdMobInterstitialAd.loadAd(adRequest);
        mAdMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (mAdMobInterstitialAd.isLoaded()) {
                    mAdMobInterstitialAd.show();
                }
            }
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(LevelAll.this, Level6.class);
                startActivity(intent);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Intent intent = new Intent(LevelAll.this, Level6.class);
                startActivity(intent);
            }
        });


    }
    /**
     * Same flow with Level7 as the target; button 7 goes through RUNPOPUPAdFAN7 instead.
     */
    public void RUNPOPUPAdAdMod7() {
        this.mAdMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mAdMobInterstitialAd.setAdUnitId(getString(R.string.POPUPADM));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .addTestDevice(getString(R.string.TESTDIDONG))
                .build();
        mAdMobInterstitialAd.loadAd(adRequest);
        mAdMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (mAdMobInterstitialAd.isLoaded()) {
                    mAdMobInterstitialAd.show();
                }
            }
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(LevelAll.this, Level7.class);
                startActivity(intent);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Intent intent = new Intent(LevelAll.this, Level7.class);
                startActivity(intent);
            }
        });


    }
    /**
     * Called from button 8; same flow with Level8 as the target.
     */
    public void RUNPOPUPAdAdMod8() {
        this.mAdMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mAdMobInterstitialAd.setAdUnitId(getString(R.string.POPUPADM));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .addTestDevice(getString(R.string.TESTDIDONG))
                .build();
        mAdMobInterstitialAd.loadAd(adRequest);
        mAdMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (mAdMobInterstitialAd.isLoaded()) {
                    mAdMobInterstitialAd.show();
                }
            }
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(LevelAll.this, Level8.class);
                startActivity(intent);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Intent intent = new Intent(LevelAll.this, Level8.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Same flow with Level9 as the target; button 9 goes through RUNPOPUPAdFAN9 instead.
     */
    public void RUNPOPUPAdAdMod9() {
        this.mAdMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mAdMobInterstitialAd.setAdUnitId(getString(R.string.POPUPADM));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .addTestDevice(getString(R.string.TESTDIDONG))
                .build();
        mAdMobInterstitialAd.loadAd(adRequest);
        mAdMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (mAdMobInterstitialAd.isLoaded()) {
                    mAdMobInterstitialAd.show();
                }
            }
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(LevelAll.this, Level9.class);
                startActivity(intent);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Intent intent = new Intent(LevelAll.this, Level9.class);
                startActivity(intent);
            }
        });

    }
    /**
     * Called from button 10; same flow with Level10 as the target.
     */
    public void RUNPOPUPAdAdMod10() {
        this.mAdMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mAdMobInterstitialAd.setAdUnitId(getString(R.string.POPUPADM));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .addTestDevice(getString(R.string.TESTDIDONG))
                .build();
        mAdMobInterstitialAd.loadAd(adRequest);
        mAdMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (mAdMobInterstitialAd.isLoaded()) {
                    mAdMobInterstitialAd.show();
                }
            }
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(LevelAll.this, Level10.class);
                startActivity(intent);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Intent intent = new Intent(LevelAll.this, Level10.class);
                startActivity(intent);
            }
        });

    }


    /**
     * Decides for every button whether to show an ad first; calling getActiveNetworkInfo needs the
     * ACCESS_NETWORK_STATE permission in the manifest.
     */
    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null and the result is false; a
        // network that is still connecting already counts as online, so an ad request may then
        // fail and fall through to the failure callback.
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }
    /**
     * Loads and shows an AdMob interstitial with no level target.
     */
    public void RUNPOPUPAdAdMod() {
        this.mAdMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mAdMobInterstitialAd.setAdUnitId(getString(R.string.POPUPADM));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .addTestDevice(getString(R.string.TESTDIDONG))
                .build();
        mAdMobInterstitialAd.loadAd(adRequest);
        // Only onAdLoaded is overridden, so closing the ad or a failed load leads to no other
        // screen.
        mAdMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (mAdMobInterstitialAd.isLoaded()) {
                    mAdMobInterstitialAd.show();
                }
            }

        });

    }
    /**
     * super.onBackPressed is not called; finish() below takes the place of the default back
     * behaviour.
     */
    @Override
    public void onBackPressed() {
        // Starts a Facebook interstitial load; loadAd returns before the ad arrives, so the next
        // line runs without waiting for any of its callbacks.
        RUNPOPUPAdFAN();
        // Closes this screen and returns to the activity beneath it on the back stack.
        this.finish();

    }
}
