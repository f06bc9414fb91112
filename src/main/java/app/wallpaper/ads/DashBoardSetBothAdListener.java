/*
 * Inherits the reload on hide or display failure from DashBoardSetAdListener. Overriding
 * interstitial() makes those reloads target the static set-both interstitial.
 */
package app.wallpaper.ads;

import com.IxraVex.Wallpaper.DashBoardActivity;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * The set-both interstitial's listener.
 */
public class DashBoardSetBothAdListener extends DashBoardSetAdListener {
    public DashBoardSetBothAdListener(DashBoardActivity activity) {
        super(activity);
    }

    @Override
    protected MaxInterstitialAd interstitial() {
        return DashBoardActivity.bothInterstitialAd;
    }
}
