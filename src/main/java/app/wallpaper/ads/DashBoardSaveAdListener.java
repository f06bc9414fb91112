/*
 * Keeps the parent's reload when the ad closes or fails to display, but aims it at the dashboard's
 * static save interstitial instead of the home one.
 */
package app.wallpaper.ads;

import com.IxraVex.Wallpaper.DashBoardActivity;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * The save interstitial's listener.
 */
public class DashBoardSaveAdListener extends DashBoardSetAdListener {
    public DashBoardSaveAdListener(DashBoardActivity activity) {
        super(activity);
    }

    @Override
    protected MaxInterstitialAd interstitial() {
        return DashBoardActivity.saveInterstitialAd;
    }
}
