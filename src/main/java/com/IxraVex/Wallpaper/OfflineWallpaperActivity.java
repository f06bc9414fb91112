/*
 * Grid of the bundled wallpapers: each cell shows a thumbnail with a bounce animation, and a tap
 * stores its position in the static selectedPosition. If the front interstitial is ready, the tap
 * only shows the ad and this code starts nothing else. Otherwise FullScreenActivity opens directly
 * at that position. A native banner ad is loaded into a custom layout alongside.
 */
package com.IxraVex.Wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import core.wallpaper.utils.WallpaperUtils;

import app.wallpaper.ads.OfflineWallpaperAdListener;
import app.wallpaper.ads.OfflineWallpaperNativeAdListener;
import app.wallpaper.ads.anim.BounceInterpolator;
import c.h.a.s;
import c.h.a.w;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.safedk.android.utils.Logger;

public class OfflineWallpaperActivity extends AppCompatActivity {
    public static MaxInterstitialAd interstitialAd;
    /**
     * Static, and written on every tap before the ad check, so it holds the last tapped grid index
     * even when the ad is shown instead of opening the full-screen view.
     */
    public static int selectedPosition;
    public GridView wallpaperGrid;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public int pendingIndex;
    public int unusedCounter = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_wallpaper_activity);

        // Recreated on every onCreate, replacing the static reference; onDestroy destroys it
        // again.
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitialFront), OfflineWallpaperActivity.this);
        interstitialAd.loadAd();
        interstitialAd.setListener(new OfflineWallpaperAdListener(this));

        FrameLayout nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);


        nativeAdLoader = new MaxNativeAdLoader(getResources().getString(R.string.offlineNativeBannerMain),OfflineWallpaperActivity.this);
        nativeAdLoader.setNativeAdListener(new OfflineWallpaperNativeAdListener(this, nativeBannerAdContainer));

        // The binder maps the custom layout's views to the ad's title, body, advertiser, icon,
        // options and call-to-action. This view is passed to loadAd so the ad is drawn into it.
        MaxNativeAdView nativeAdView = new MaxNativeAdView(new MaxNativeAdViewBinder.Builder(R.layout.native_banner_custome_layout)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setOptionsContentViewGroupId(R.id.options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build(), OfflineWallpaperActivity.this);

        nativeAdLoader.loadAd(nativeAdView);

        wallpaperGrid = findViewById(R.id.gridView);
        wallpaperGrid.setAdapter(new WallpaperGridAdapter());
        wallpaperGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                selectedPosition = position;
                // The ad and the direct launch exclude each other: when the ad is ready it is
                // shown and no activity is started here.
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                } else {
                    Intent intent = new Intent(getApplicationContext(), FullScreenActivity.class);
                    // FullScreenActivity reads recentWallpaper as its start page.
                    intent.putExtra("recentWallpaper", selectedPosition);
                    intent.putExtra("recentWallpaperSize", WallpaperUtils.getWallpapers().size());
                    safedkActivityStartActivity(OfflineWallpaperActivity.this, intent);
                    // Same slide_up entry as the dashboard, undone by FullScreenActivity's back
                    // transition.
                    OfflineWallpaperActivity.this.overridePendingTransition(R.anim.slide_up, R.anim.no_change);

                }
            }

            // Logs the call, returns on a null intent, then starts the activity through the given
            // activity.
            public static void safedkActivityStartActivity(Activity activity, Intent intent) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
                if (intent == null) return;
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Both hold this activity, and the static ad outlives it.
        interstitialAd.destroy();
        nativeAdLoader.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Mirrors the slide_up entry that the dashboard uses to open this screen.
        overridePendingTransition(R.anim.no_change, R.anim.slide_down);
    }

    /**
     * Each cell shows the wallpaper at its position, and both item and item id are simply the
     * position.
     */
    public class WallpaperGridAdapter extends BaseAdapter {
        /**
         * Reassigned in every getView, so it only holds the most recently bound cell's image view.
         */
        public ImageView gridImageView;

        @Override
        public int getCount() {
            return WallpaperUtils.getWallpapers().size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled cell when the grid supplies one and inflates only when it does
            // not.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.main_activity_wallpaper_item, parent, false);
            }
            gridImageView = convertView.findViewById(R.id.grid_item);
            // The bounce interpolator replaces the animation's own. The animation restarts each
            // time a cell is bound, including when it scrolls back into view.
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            BounceInterpolator bounceInterpolator = new BounceInterpolator(0.2, 15.0);
            animation.setInterpolator(bounceInterpolator);
            convertView.startAnimation(animation);

            // Load the wallpaper resource into the grid cell
            s loader = s.d();
            int resourceId = WallpaperUtils.getWallpapers().get(position);
            // Same zero-id guard as the full-screen pager, since 0 is never a valid resource id.
            if (resourceId == 0) {
                throw new IllegalArgumentException("Resource ID must not be zero.");
            }
            new w(loader, null, resourceId).a(gridImageView, null);
            return convertView;
        }
    }
}
