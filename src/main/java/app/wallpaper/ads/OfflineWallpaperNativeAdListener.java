/*
 * Uses DashBoardNativeAdListener.replace, the same helper as the dashboard. On each load it
 * destroys the grid activity's previous native ad through the activity's loader, swaps the
 * container's views for the new ad view and stores the new ad back on the activity.
 */
package app.wallpaper.ads;

import android.widget.FrameLayout;

import com.IxraVex.Wallpaper.OfflineWallpaperActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * Places the grid's native banner, once loaded, in its container in place of the previous one.
 */
public class OfflineWallpaperNativeAdListener implements MaxNativeAdListener {
    private final OfflineWallpaperActivity activity;
    private final FrameLayout container;

    public OfflineWallpaperNativeAdListener(OfflineWallpaperActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
        activity.nativeAd = DashBoardNativeAdListener.replace(activity.nativeAdLoader, activity.nativeAd, container, view, ad);
    }
}
