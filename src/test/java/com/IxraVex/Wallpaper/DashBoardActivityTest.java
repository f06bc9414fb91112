/*
 * Robolectric tests that drive the dashboard through the launcher entry, its tiles and its back
 * dialog. They check the intents it starts, the transitions it requests, a failure toast, and that
 * its four static interstitials were asked to load. Field initialisers set up a fresh dashboard
 * for each test. Robolectric accepts unresolved intents until a test turns on activity checking,
 * which is how a missing store app is simulated.
 */
package com.IxraVex.Wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {
    private static final String STORE_PAGE = "market://details?id=com.IxraVex.Wallpaper";
    private final Application app = RuntimeEnvironment.getApplication();
    private final DashBoardActivity dashboard = Robolectric.setupActivity(DashBoardActivity.class);

    @Test
    public void launcherOpensDashboardWithTilesAndPreloadsInterstitials() throws Exception {
        // Resolves the launcher entry through the package manager rather than naming a class. The
        // tile assertions therefore run on whatever activity the manifest declares for the
        // launcher.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo entry = app.getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> start = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
        Activity launched = Robolectric.buildActivity(start, launch).setup().get();

        // Tiles and labels are parallel arrays: tile i's first child must be a TextView reading
        // words[i], e.g. R.id.btnRateUs must read "Rate Us".
        int[] tiles = {R.id.wallpaper, R.id.liveWallpaper, R.id.btnRateUs, R.id.clickMoreApps};
        String[] words = {"Wallpapers", "Live Wallpaper", "Rate Us", "More Apps"};
        for (int i = 0; i < tiles.length; i++) {
            LinearLayout tile = launched.findViewById(tiles[i]);
            assertEquals(words[i], ((TextView) tile.getChildAt(0)).getText().toString());
        }
        assertNotNull(launched.findViewById(R.id.native_ad_layout));
        // The four interstitials are static on DashBoardActivity and shared by every instance. The
        // test expects completeLoad to succeed for each, meaning setup requested a load.
        assertTrue(DashBoardActivity.homeInterstitialAd.completeLoad());
        assertTrue(DashBoardActivity.lockInterstitialAd.completeLoad());
        assertTrue(DashBoardActivity.bothInterstitialAd.completeLoad());
        assertTrue(DashBoardActivity.saveInterstitialAd.completeLoad());
    }

    @Test
    public void wallpapersTileOpensGridWithSlideUp() {
        // performClick runs the tile's listener synchronously. The activity shadow records both
        // the started intent and the enter animation passed to overridePendingTransition.
        dashboard.wallpaperLayout.performClick();
        assertEquals(OfflineWallpaperActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.slide_up, shadowOf(dashboard).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void rateUsOpensStorePageAndWebPageWithoutStore() {
        // With activity checking still off, the market intent is accepted even though nothing
        // resolves it, so the first click records the store-app URI.
        dashboard.rateUsLayout.performClick();
        assertEquals(Uri.parse(STORE_PAGE), shadowOf(dashboard).getNextStartedActivity().getData());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.IxraVex.Wallpaper"));
        // Only the web intent gets a resolver. Once checking is on, the market intent throws
        // ActivityNotFoundException, and rateApp's catch starts this web intent instead.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        shadowOf(app).checkActivities(true);
        dashboard.rateUsLayout.performClick();
        assertEquals(web.getData(), shadowOf(dashboard).getNextStartedActivity().getData());
    }

    @Test
    public void moreAppsOpensDeveloperPageOrToastsWithoutMarket() {
        dashboard.moreAppsLayout.performClick();
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", market.getDataString());
        assertTrue((market.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // No resolver is added for the developer page. With checking on, starting it fails, and
        // the dashboard must report that with the toast below rather than crash.
        shadowOf(app).checkActivities(true);
        dashboard.moreAppsLayout.performClick();
        assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backDialogRatesOrCloses() {
        // Back shows a dialog instead of leaving. The positive button must open the store page and
        // the negative one must finish the dashboard.
        dashboard.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog button clicks reach their listener through a message on the main looper. The
        // looper must be idled before the started intent or the finishing state can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse(STORE_PAGE), shadowOf(dashboard).getNextStartedActivity().getData());

        dashboard.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashboard.isFinishing());
    }
}
