// Stand-in for the Audience Network SDK's settings (the real SDK is not rebuilt here): it keeps the
// test devices that requests are marked for.
package com.facebook.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdSettings {

    private static final Set<String> testDevices = new LinkedHashSet<>();

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
