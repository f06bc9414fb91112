/*
 * Robolectric tests for the full-screen viewer, opened at page 1 of three wallpapers. They cover
 * paging and the back transition, setting home, lock or both through WallpaperManager, handing the
 * shown wallpaper to other apps, saving it to app storage and the media store, and the tap-bar
 * menu. A dashboard is set up first so its static interstitials exist for the set and save
 * buttons. The Picasso provider is registered before the viewer is built.
 */
package com.IxraVex.Wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityTest {
    /**
     * The URI the viewer must hand to other apps for page 1. Pages are 0-based, so it names the
     * second drawable id, in the android.resource form that sendWallpaperIntent builds.
     */
    private static final String SHOWN = "android.resource://com.IxraVex.Wallpaper/" + R.drawable.wallpaper_2;
    private final DashBoardActivity dashboard = Robolectric.setupActivity(DashBoardActivity.class);
    /**
     * Gives Picasso its context under the app's authority. Field initialisers run in order, so
     * this happens before the viewer below loads its page images.
     */
    private final PicassoProvider picasso = Robolectric.setupContentProvider(PicassoProvider.class, "com.IxraVex.Wallpaper.com.squareup.picasso");
    private final FullScreenActivity screen = Robolectric.buildActivity(FullScreenActivity.class,
            new Intent().putExtra("recentWallpaper", 1)).setup().get();

    private Intent chosen(String action) {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, intent.getAction());
        assertEquals("image/*", intent.getType());
        return intent;
    }

    @Test
    public void pagerOpensAtRecentWallpaperAndFollowsSwipesAndBackSlidesDown() {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // One page per drawable in WallpaperUtils' list. The recentWallpaper extra of 1 chooses
        // the opening page.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        // A page change made through setCurrentItem must reach the activity's currentPosition
        // synchronously, as a swipe would.
        assertEquals(2, screen.currentPosition);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(R.anim.slide_down, shadowOf(screen).getPendingTransitionExitAnimationResourceId());
        // Without the recentWallpaper extra, the viewer falls back to page 0.
        FullScreenActivity plain = Robolectric.buildActivity(FullScreenActivity.class).setup().get();
        assertEquals(0, ((ViewPager) plain.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void setHomeLockAndBothGiveShownWallpaperToWallpaperManagerAndShowReadyAd() throws Exception {
        int[] buttons = {R.id.action_set_Wallpaper_home, R.id.action_set_Wallpaper_lock, R.id.action_set_Wallpaper_Both};
        String[] toasts = {"Home Wallpaper Set Successfully!", "Lock Wallpaper Set Successfully!", "Lock and Home Wallpaper Set!"};
        MaxInterstitialAd[] ads = {DashBoardActivity.homeInterstitialAd, DashBoardActivity.lockInterstitialAd, DashBoardActivity.bothInterstitialAd};
        WallpaperManager manager = WallpaperManager.getInstance(screen);
        for (int i = 0; i < 3; i++) {
            // Clears both system and lock bitmaps first, so each pass only sees what its own
            // button set.
            manager.setBitmap(null, null, true, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
            // Makes the matching interstitial ready, so the click must show it. isReady being
            // false afterwards confirms the show, and a second completeLoad succeeding confirms a
            // new load was requested.
            ads[i].completeLoad();
            screen.findViewById(buttons[i]).performClick();
            // Home is FLAG_SYSTEM (1), lock FLAG_LOCK (2), both 3: button i sets flags i + 1.
            for (int flag : new int[]{WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK}) {
                Bitmap set = shadowOf(manager).getBitmap(flag);
                // Expects page 1's first-pixel colour where the flag is set and null elsewhere.
                // For i = 0 the value 1 & FLAG_LOCK is 0, so the lock bitmap must be null. For i =
                // 2 the value 3 matches both flags, so both must hold the image.
                assertEquals((i + 1 & flag) != 0 ? 0xFF43A047 : null, set == null ? null : set.getPixel(0, 0));
            }
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertFalse(ads[i].isReady());
            assertTrue(ads[i].completeLoad());
        }
    }

    @Test
    public void setWithAnotherAppOffersShownWallpaperToAttachData() {
        // The set-with-another-app action must wrap an ACTION_ATTACH_DATA intent for the shown
        // page in a chooser and toast success at once.
        screen.setDefaultAppsButton.performClick();
        assertEquals(Uri.parse(SHOWN), chosen(Intent.ACTION_ATTACH_DATA).getData());
        assertEquals("Wallpaper Set Successfully!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsShownWallpaperAsStream() {
        screen.shareButton.performClick();
        // Sharing carries the URI in EXTRA_STREAM rather than in the data field, matching how
        // sendWallpaperIntent builds ACTION_SEND.
        assertEquals(Uri.parse(SHOWN), chosen(Intent.ACTION_SEND).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void saveWritesShownWallpaperInsertsAndScansItAndShowsReadyAd() {
        // Readies the save interstitial so the save click must show it. The click must then write
        // exactly one JPEG into the app's external files directory, named Wallpaper plus 36 hex
        // digits and dashes. It must also insert the image into the external images table and pass
        // its path to the media scanner.
        DashBoardActivity.saveInterstitialAd.completeLoad();
        screen.saveButton.performClick();
        File[] saved = screen.getExternalFilesDir(null).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Wallpaper[-0-9a-f]{36}\\.jpg"));
        // Decoding the saved file checks that it holds page 1's image and not another page.
        assertEquals(0xFF43A047, BitmapFactory.decodeFile(saved[0].getPath()).getPixel(0, 0));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(screen.getContentResolver()).getInsertStatements().get(0).getUri());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        assertEquals("Wallpaper Save Successfully!", ShadowToast.getTextOfLatestToast());
        assertFalse(DashBoardActivity.saveInterstitialAd.isReady());
        assertTrue(DashBoardActivity.saveInterstitialAd.completeLoad());
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void buttonsWorkWhenRestoredStraightIntoThisScreenWithoutDashboardAds() {
        // Nulling every static interstitial mimics a process restored straight into the viewer
        // without a dashboard. Each of the four buttons must still finish its work.
        DashBoardActivity.saveInterstitialAd = DashBoardActivity.homeInterstitialAd = null;
        DashBoardActivity.lockInterstitialAd = DashBoardActivity.bothInterstitialAd = null;
        for (View button : new View[]{screen.saveButton, screen.setBothButton, screen.setLockButton, screen.setHomeButton}) {
            button.performClick();
        }
        // Four toasts, one per button, show that none of the clicks stopped on a missing ad.
        assertEquals(4, ShadowToast.shownToastCount());
    }

    @Test
    public void tapBarOpensAndClosesAndEveryActionClosesIt() {
        // The bar toggles: the first click opens it and reveals the action buttons, and the second
        // hides them again.
        screen.tapBarMenu.performClick();
        assertEquals(View.VISIBLE, screen.shareButton.getVisibility());
        screen.tapBarMenu.performClick();
        assertEquals(View.GONE, screen.shareButton.getVisibility());
        screen.tapBarMenu.performClick();
        // The bar is open again here, so the set-home click must also close it.
        screen.setHomeButton.performClick();
        assertFalse(screen.tapBarMenu.isOpened());
    }

    /**
     * insertImage decodes the saved file through ImageDecoder's file overload of SDK 31 and
     * later, which Robolectric's ImageDecoder shadow lacks: read the file as a stream instead.
     */
    @Implements(ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        /**
         * Handles the file-descriptor form of nCreate by forwarding to the shadow's stream form
         * over a FileInputStream on the same descriptor.
         */
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
                ImageDecoder.Source source) throws IOException {
            // The length argument is dropped. The stream reads from the descriptor's current
            // position to its end.
            return nCreate(new FileInputStream(fd), new byte[8192], preferAnimation, source);
        }
    }
}
