// Stand-in for the ads SDK: ads are not rebuilt here, see README.
package com.facebook.ads;

/** Why an ad did not load. */
public final class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill: ads are not served by this build");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
