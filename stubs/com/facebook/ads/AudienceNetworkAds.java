// Stand-in for the ads SDK: ads are not rebuilt here, see README.
package com.facebook.ads;

import android.content.Context;

/** There is no ad network to set up: initialising does nothing. */
public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
