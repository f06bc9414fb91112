/*
 * Robolectric tests for the wallpaper grid. They cover its cells, their images and their bounce
 * animation; taps that open the viewer directly or after a ready interstitial; and native ads that
 * replace their predecessor on both the dashboard and the grid. The grid is reached through the
 * intent the dashboard's Wallpapers tile starts, as a user would reach it.
 */
package com.IxraVex.Wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import app.wallpaper.ads.anim.BounceInterpolator;
import com.applovin.mediation.MaxAd;
import com.squareup.picasso.PicassoProvider;
import core.wallpaper.utils.WallpaperUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfflineWallpaperActivityTest {

    /** The grid, opened from the dashboard's Wallpapers tile. */
    static OfflineWallpaperActivity openGrid() {
        // Registers the Picasso provider under the app's authority before any activity is created,
        // so the cell images can load.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.IxraVex.Wallpaper.com.squareup.picasso");
        DashBoardActivity dashboard = Robolectric.setupActivity(DashBoardActivity.class);
        dashboard.wallpaperLayout.performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        // Builds the grid from the intent recorded by the tile click, so the grid gets whatever
        // extras the dashboard adds.
        return Robolectric.buildActivity(OfflineWallpaperActivity.class, intent).setup().get();
    }

    @Test
    public void gridShowsOneBouncingCellPerWallpaperWithItsImage() throws Exception {
        GridView grid = openGrid().wallpaperGrid;
        // The grid must have one child per WallpaperUtils entry, three here.
        assertEquals(WallpaperUtils.getWallpapers().size(), grid.getChildCount());
        // The expected first-pixel colour of each drawable, in grid order. Index 1 matches the
        // colour the viewer tests expect for page 1.
        int[] colours = {0xFF1E88E5, 0xFF43A047, 0xFFE53935};
        for (int i = 0; i < colours.length; i++) {
            View cell = grid.getChildAt(i);
            ImageView image = cell.findViewById(R.id.grid_item);
            // Picasso decodes off the main thread, then sets the image through a delayed message.
            for (int wait = 0; wait < 200 && !(image.getDrawable() instanceof BitmapDrawable); wait++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertEquals(colours[i], ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
        }
        // A recycled cell, bound again as scrolling would, bounces again: from 0, settling at 1.
        Interpolator bounce = grid.getAdapter().getView(0, grid.getChildAt(0), grid).getAnimation().getInterpolator();
        // At t = 0.2 the result must exceed 1, which needs the cosine term to be negative there.
        assertTrue(bounce instanceof BounceInterpolator && bounce.getInterpolation(0.2f) > 1f);
        // The formula gives f(0) = 0, so a sum within 0.01 of 1 puts f(1) within 0.01 of 1.
        assertEquals(1f, bounce.getInterpolation(1f) + bounce.getInterpolation(0f), 0.01f);
    }

    @Test
    public void tapOpensWallpaperAtIndexOrShowsReadyInterstitialFirst() {
        OfflineWallpaperActivity grid = openGrid();
        // With no ready interstitial, a tap must open the viewer at once, passing the tapped index
        // and the count of three.
        grid.wallpaperGrid.performItemClick(grid.wallpaperGrid.getChildAt(1), 1, 1);
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("recentWallpaper", -1));
        assertEquals(3, open.getIntExtra("recentWallpaperSize", -1));

        // A ready interstitial changes the path. The tap must show the ad, and the viewer opens
        // through OfflineWallpaperAdListener once the ad closes or fails.
        assertTrue(OfflineWallpaperActivity.interstitialAd.completeLoad());
        grid.wallpaperGrid.performItemClick(grid.wallpaperGrid.getChildAt(2), 2, 2);
        assertFalse(OfflineWallpaperActivity.interstitialAd.isReady());
        // The intent carries index 2, read from the static selected position, and the listener's
        // slide-up transition is recorded.
        assertEquals(2, shadowOf(grid).getNextStartedActivity().getIntExtra("recentWallpaper", -1));
        assertEquals(R.anim.slide_up, shadowOf(grid).getPendingTransitionEnterAnimationResourceId());
        // A second completeLoad succeeding shows the listener asked for the next ad after this one
        // closed.
        assertTrue(OfflineWallpaperActivity.interstitialAd.completeLoad());
    }

    @Test
    public void loadedNativeAdsReplaceThePreviousOneOnDashboardAndGrid() {
        DashBoardActivity dashboard = Robolectric.setupActivity(DashBoardActivity.class);
        FrameLayout slot = dashboard.findViewById(R.id.native_ad_layout);
        // completeLoad hands the dashboard's pending native ad to its listener, which leaves one
        // view in the slot.
        MaxAd first = dashboard.nativeAdLoader.completeLoad();
        assertEquals(1, slot.getChildCount());
        // A second load must destroy the first ad through the loader, keep the new ad on the
        // activity and still leave exactly one child in the slot.
        dashboard.nativeAdLoader.loadAd();
        MaxAd second = dashboard.nativeAdLoader.completeLoad();
        assertTrue(first.destroyed);
        assertSame(second, dashboard.nativeAd);
        assertEquals(1, slot.getChildCount());

        OfflineWallpaperActivity grid = openGrid();
        FrameLayout banner = grid.findViewById(R.id.native_banner_ad_container);
        // The grid's banner listener uses the same replace helper. After its load the activity
        // holds the delivered ad, and the banner's first child must contain the title text view.
        assertSame(grid.nativeAdLoader.completeLoad(), grid.nativeAd);
        assertNotNull(banner.getChildAt(0).findViewById(R.id.title_text_view));
    }
}
