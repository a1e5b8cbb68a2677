// Stand-in for the Audience Network SDK's ad type (the real SDK is not rebuilt here).
package com.facebook.ads;

public interface Ad {

    void destroy();
}
