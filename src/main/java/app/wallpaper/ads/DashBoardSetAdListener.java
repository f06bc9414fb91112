package app.wallpaper.ads;

import com.IxraVex.Wallpaper.DashBoardActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * The set-home interstitial's listener: once the ad is closed, or could not be shown, the next
 * one is loaded for the next set. The other dashboard interstitials' listeners extend it.
 */
public class DashBoardSetAdListener implements MaxAdListener {
    public DashBoardSetAdListener(DashBoardActivity activity) {
    }

    /**
     * The interstitial this listener reloads.
     */
    protected MaxInterstitialAd interstitial() {
        return DashBoardActivity.homeInterstitialAd;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        interstitial().loadAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        interstitial().loadAd();
    }
}
