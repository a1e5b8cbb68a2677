// Stand-in for the Audience Network SDK's load error (the real SDK is not rebuilt here).
package com.facebook.ads;

public class AdError {
}
