// Stand-in for AppLovin MAX's interstitial: no ad network here, so no ad loads by itself.
// loadAd() only asks for one; completeLoad(), a test's own call, plays the network answering.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private MaxAdListener listener;
    private boolean loading;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loading = true;
    }

    /** Completes the pending load; false when none was asked for. */
    public boolean completeLoad() {
        if (!loading) return false;
        loading = false;
        ad = new MaxAd();
        if (listener != null) listener.onAdLoaded(ad);
        return true;
    }

    public boolean isReady() {
        return ad != null;
    }

    /** Shows the ready ad, which the user then closes; an ad is shown once. */
    public void showAd() {
        MaxAd shown = ad;
        if (shown == null) return;
        ad = null;
        listener.onAdDisplayed(shown);
        listener.onAdHidden(shown);
    }

    /** Drops the listener and any ad; the instance is not used again. */
    public void destroy() {
        listener = null;
        loading = false;
        ad = null;
    }
}
