package app.wallpaper.ads;

import com.IxraVex.Wallpaper.DashBoardActivity;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * The set-lock interstitial's listener.
 */
public class DashBoardSetLoopAdListener extends DashBoardSetAdListener {
    public DashBoardSetLoopAdListener(DashBoardActivity activity) {
        super(activity);
    }

    @Override
    protected MaxInterstitialAd interstitial() {
        return DashBoardActivity.lockInterstitialAd;
    }
}
