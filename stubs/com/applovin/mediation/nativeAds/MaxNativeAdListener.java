// Stand-in for AppLovin MAX's native ad callback: no ad network here.
package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;

public interface MaxNativeAdListener {
    void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad);
}
