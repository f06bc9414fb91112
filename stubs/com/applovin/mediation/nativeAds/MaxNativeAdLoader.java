// Stand-in for AppLovin MAX's native ad loader: no ad network here, so nothing loads by itself.
// loadAd asks for an ad; completeLoad(), a test's own call, plays the network answering.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private final Context context;
    private MaxNativeAdListener listener;
    private boolean loading;
    private MaxNativeAdView view;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** Asks for an ad shown in a plain view of the loader's own. */
    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(MaxNativeAdView view) {
        this.view = view;
        loading = true;
    }

    /** Hands a new ad to the listener for the pending load; null when none was asked for. */
    public MaxAd completeLoad() {
        if (!loading) return null;
        loading = false;
        MaxAd ad = new MaxAd();
        listener.onNativeAdLoaded(view != null ? view : new MaxNativeAdView(null, context), ad);
        return ad;
    }

    public void destroy(MaxAd ad) {
        ad.destroyed = true;
    }

    /** Drops the listener and the pending load; the loader is not used again. */
    public void destroy() {
        listener = null;
        loading = false;
        view = null;
    }
}
