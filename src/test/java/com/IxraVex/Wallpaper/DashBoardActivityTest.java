package com.IxraVex.Wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

    @Test
    public void launcherOpensDashboardWithTilesAndPreloadsInterstitials() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo entry = context.getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> start = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
        DashBoardActivity dashboard = (DashBoardActivity) Robolectric.buildActivity(start, launch).setup().get();

        int[] tiles = {R.id.wallpaper, R.id.liveWallpaper, R.id.btnRateUs, R.id.clickMoreApps};
        String[] words = {"Wallpapers", "Live Wallpaper", "Rate Us", "More Apps"};
        for (int i = 0; i < tiles.length; i++) {
            LinearLayout tile = dashboard.findViewById(tiles[i]);
            assertEquals(words[i], ((TextView) tile.getChildAt(0)).getText().toString());
        }
        assertTrue(dashboard.findViewById(R.id.native_ad_layout) instanceof FrameLayout);
        assertTrue(DashBoardActivity.homeInterstitialAd.completeLoad());
        assertTrue(DashBoardActivity.lockInterstitialAd.completeLoad());
        assertTrue(DashBoardActivity.bothInterstitialAd.completeLoad());
        assertTrue(DashBoardActivity.saveInterstitialAd.completeLoad());
    }
}
