// Stand-in for the ads SDK: ads are not rebuilt here, see README.
package com.facebook.ads;

/** A banner's height in dp. */
public enum AdSize {
    BANNER_HEIGHT_50(50);

    public final int height;

    AdSize(int height) {
        this.height = height;
    }
}
