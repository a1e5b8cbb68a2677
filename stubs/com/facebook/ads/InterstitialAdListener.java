// Stand-in for the Audience Network SDK's interstitial listener (the real SDK is not rebuilt here).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
