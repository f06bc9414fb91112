/*
 * Opens the full-screen viewer only after the grid's interstitial is dismissed or fails to
 * display. It then reloads that static interstitial so a later tap can show an ad again.
 */
package app.wallpaper.ads;

import android.content.Intent;

import com.IxraVex.Wallpaper.FullScreenActivity;
import com.IxraVex.Wallpaper.OfflineWallpaperActivity;
import com.IxraVex.Wallpaper.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import core.wallpaper.utils.WallpaperUtils;

/**
 * The grid interstitial's listener: once the ad is closed, or could not be shown, the tapped
 * wallpaper opens and the next ad is loaded.
 */
public class OfflineWallpaperAdListener implements MaxAdListener {
    private final OfflineWallpaperActivity activity;

    public OfflineWallpaperAdListener(OfflineWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Intent intent = new Intent(activity, FullScreenActivity.class);
        // Reads the grid's static selected position at the moment the ad closes, so the index
        // stored last is the page the viewer opens at.
        intent.putExtra("recentWallpaper", OfflineWallpaperActivity.selectedPosition);
        intent.putExtra("recentWallpaperSize", WallpaperUtils.getWallpapers().size());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
        OfflineWallpaperActivity.interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display takes the same path as a close, so a tap still opens its wallpaper when
        // no ad can appear.
        onAdHidden(ad);
    }
}
