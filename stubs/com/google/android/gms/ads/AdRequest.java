// Stand-in for the AdMob SDK's ad request (the real SDK is not rebuilt here). Test devices only
// matter to the ad server, which the stand-ins don't have, so the request carries none.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
