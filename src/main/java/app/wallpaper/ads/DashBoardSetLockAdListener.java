/*
 * Has the same reload behaviour as its parent, retargeted. interstitial() returns the dashboard's
 * static lock interstitial, so a closed or failed lock ad loads its replacement.
 */
package app.wallpaper.ads;

import com.IxraVex.Wallpaper.DashBoardActivity;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * The set-lock interstitial's listener.
 */
public class DashBoardSetLockAdListener extends DashBoardSetAdListener {
    public DashBoardSetLockAdListener(DashBoardActivity activity) {
        super(activity);
    }

    @Override
    protected MaxInterstitialAd interstitial() {
        return DashBoardActivity.lockInterstitialAd;
    }
}
