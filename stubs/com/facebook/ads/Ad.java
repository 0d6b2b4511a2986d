// Stand-in for the ads SDK: ads are not rebuilt here, see README.
package com.facebook.ads;

/** An ad that was asked to load. */
public interface Ad {
}
