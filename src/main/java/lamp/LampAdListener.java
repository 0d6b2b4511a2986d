/*
 * Reacts to the load outcome of the lamp fragment's interstitial. On load it shows the ad, but
 * only while the fragment is still added to its activity. On error it writes the SDK's message to
 * the debug log under the given tag.
 */
package lamp;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.sytator.tablelamp.ui.lamp.LampFragment;

/** Shows the lamp's interstitial once it has loaded; a failed load is logged under tag. */
public final class LampAdListener implements InterstitialAdListener {
    public final LampFragment fragment;
    public final String tag;
    public final InterstitialAd interstitial;

    public LampAdListener(LampFragment fragment, String tag, InterstitialAd interstitial) {
        this.fragment = fragment;
        this.tag = tag;
        this.interstitial = interstitial;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A load can finish after the fragment has left its activity; in that case the ad is not
        // shown.
        if (fragment.isAdded()) {
            interstitial.show();
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.d(tag, "Interstitial ad failed to load: " + error.getErrorMessage());
    }
}
