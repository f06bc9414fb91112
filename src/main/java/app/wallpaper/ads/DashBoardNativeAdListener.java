package app.wallpaper.ads;

import android.widget.FrameLayout;

import com.IxraVex.Wallpaper.DashBoardActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * Places the dashboard's native ad, once loaded, in its container in place of the previous one.
 */
public class DashBoardNativeAdListener implements MaxNativeAdListener {
    private final DashBoardActivity activity;
    private final FrameLayout container;

    public DashBoardNativeAdListener(DashBoardActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
        activity.nativeAd = replace(activity.nativeAdLoader, activity.nativeAd, container, view, ad);
    }

    /**
     * Destroys the previous ad, if any, shows the new ad's view in the container and returns the
     * new ad.
     */
    static MaxAd replace(MaxNativeAdLoader loader, MaxAd previous, FrameLayout container, MaxNativeAdView view, MaxAd ad) {
        if (previous != null) {
            loader.destroy(previous);
        }
        container.removeAllViews();
        container.addView(view);
        return ad;
    }
}
