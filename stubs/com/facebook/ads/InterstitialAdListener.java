// Stand-in for the ads SDK: ads are not rebuilt here, see README.
package com.facebook.ads;

/** Told how an interstitial's load ended. */
public interface InterstitialAdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);
}
