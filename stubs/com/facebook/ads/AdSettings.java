// Stand-in for the Audience Network SDK's settings (the real SDK is not rebuilt here). Test devices
// only matter to the ad server, which the stand-ins don't have, so registering one changes nothing.
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
