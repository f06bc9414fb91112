/*
 * Home screen of the app. onCreate inflates the dashboard, starts loading one native ad and four
 * interstitial ads, and wires four tiles to onClick, which opens the wallpaper lists, the rating
 * flow or the developer's store page. The interstitials sit in static fields so FullScreenActivity
 * can show them after a wallpaper is set or saved; they are created in onCreate and destroyed in
 * onDestroy. A back press opens a rating dialog whose buttons are handled by listener classes that
 * receive this activity. Activity starts go through two static helpers that log the call and skip
 * a null intent.
 */
package com.IxraVex.Wallpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.wallpaper.ads.DashBoardActionClickListener;
import app.wallpaper.ads.CloseAppClickListener;
import app.wallpaper.ads.DashBoardNativeAdListener;
import app.wallpaper.ads.DashBoardSetAdListener;
import app.wallpaper.ads.DashBoardSetLockAdListener;
import app.wallpaper.ads.DashBoardSetBothAdListener;
import app.wallpaper.ads.DashBoardSaveAdListener;

import core.wallpaper.utils.WallpaperUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.safedk.android.utils.Logger;

public class DashBoardActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * FullScreenActivity reads these four static ads directly. Each is null until the first
     * onCreate has run in this process.
     */
    public static MaxInterstitialAd saveInterstitialAd;
    @SuppressLint("StaticFieldLeak")
    public static MaxInterstitialAd homeInterstitialAd;
    public static MaxInterstitialAd lockInterstitialAd;
    public static MaxInterstitialAd bothInterstitialAd;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    /**
     * Changed only through nextClickCount and starts at zero.
     */
    public int clickCount;
    public int tapCount = 0;
    public int sessionCount = 0;
    public int rateCount = 0;
    public int viewCount = 0;
    public LinearLayout liveWallpaperLayout;
    public LinearLayout wallpaperLayout;
    public LinearLayout moreAppsLayout;
    public LinearLayout rateUsLayout;

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: super.onBackPressed is never called, so the screen
        // stays until one of the dialog's button listeners acts on the activity passed to it.
        AlertDialog.Builder app_alert = new AlertDialog.Builder(DashBoardActivity.this, R.style.AlertDialogTheme);
        app_alert.setTitle(getResources().getString(R.string.rating_dialog_custom_title));
        app_alert.setMessage(getResources().getString(R.string.rating_dialog_custom_message));
        app_alert.setPositiveButton(R.string.rate, new DashBoardActionClickListener(this));
        app_alert.setNegativeButton(R.string.alert_cancel_button, new CloseAppClickListener(this));
        app_alert.show();
    }

    @Override
    public void onClick(View view) {
        // Tiles are matched by reference against the fields set in onCreate, so a click from any
        // other view passes every branch and does nothing.
        if (view == liveWallpaperLayout) {
            safedkActivityStartActivity(this,
                    new Intent(DashBoardActivity.this, LiveGridWallpaperActivity.class));
            // slide_up brings the new screen in while no_change holds this one; the opened
            // activities reverse this with no_change and slide_down on back.
            overridePendingTransition(R.anim.slide_up, R.anim.no_change);
        } else if (view == rateUsLayout) {
            WallpaperUtils.rateApp(this);
        } else if (view == wallpaperLayout) {
            safedkActivityStartActivity(this,
                    new Intent(DashBoardActivity.this, OfflineWallpaperActivity.class));
            overridePendingTransition(R.anim.slide_up, R.anim.no_change);
        } else if (view == moreAppsLayout) {
            // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK must be set
            // before starting from it, or startActivity throws.
            Context context = getApplicationContext();
            Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                safedkContextStartActivity(context, goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "Couldn't launch the market", Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The static ads and the loader hold this activity, so they go with it.
        homeInterstitialAd.destroy();
        lockInterstitialAd.destroy();
        bothInterstitialAd.destroy();
        saveInterstitialAd.destroy();
        nativeAdLoader.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        FrameLayout nativeBannerAdContainer = findViewById(R.id.native_ad_layout);

        // The listener receives the native_ad_layout frame, so placing the loaded ad in the screen
        // is left to it.
        nativeAdLoader = new MaxNativeAdLoader(getResources().getString(R.string.nativeAd), DashBoardActivity.this);
        nativeAdLoader.setNativeAdListener(new DashBoardNativeAdListener(this,nativeBannerAdContainer));
        nativeAdLoader.loadAd();

        // Each interstitial has its own unit id string and its own listener bound to this
        // activity. This lets FullScreenActivity show the ad that matches the action taken: home,
        // lock, both or save.
        homeInterstitialAd = new MaxInterstitialAd(getString(R.string.interstitialSetHomeButton), DashBoardActivity.this);
        homeInterstitialAd.loadAd();
        homeInterstitialAd.setListener(new DashBoardSetAdListener(this));

        lockInterstitialAd = new MaxInterstitialAd(getString(R.string.interstitialSetLockButton), DashBoardActivity.this);
        lockInterstitialAd.loadAd();
        lockInterstitialAd.setListener(new DashBoardSetLockAdListener(this));

        bothInterstitialAd = new MaxInterstitialAd(getString(R.string.interstitialSetBothButton), DashBoardActivity.this);
        bothInterstitialAd.loadAd();
        bothInterstitialAd.setListener(new DashBoardSetBothAdListener(this));

        saveInterstitialAd = new MaxInterstitialAd(getString(R.string.interstitialSaveButton), DashBoardActivity.this);
        saveInterstitialAd.loadAd();
        saveInterstitialAd.setListener(new DashBoardSaveAdListener(this));


        // onClick compares views against these fields, so each one must be assigned before it gets
        // its click listener.
        wallpaperLayout = findViewById(R.id.wallpaper);
        wallpaperLayout.setOnClickListener(this);

        liveWallpaperLayout = findViewById(R.id.liveWallpaper);
        liveWallpaperLayout.setOnClickListener(this);

        rateUsLayout = findViewById(R.id.btnRateUs);
        rateUsLayout.setOnClickListener(this);

        moreAppsLayout = findViewById(R.id.clickMoreApps);
        moreAppsLayout.setOnClickListener(this);

    }

    // Returns the current click count, then increments it.
    public static int nextClickCount(DashBoardActivity ref) {
        // Post-increment: with clickCount at 2, the call returns 2 and leaves the count at 3.
        return ref.clickCount++;
    }

    /**
     * Logs the call, then returns silently on a null intent. startActivity itself can still throw,
     * which the store branch in onClick catches.
     */
    public static void safedkActivityStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        activity.startActivity(intent);
    }

    /**
     * Used for the store link, where the caller supplies the application context and has already
     * set the new-task flag.
     */
    public static void safedkContextStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }
}
