/*
 * Full-screen pager over the bundled wallpaper list, opened at the page given by the
 * recentWallpaper extra; currentPosition follows the selected page. Each tap-bar button acts on
 * the wallpaper at currentPosition. It can set it as home, lock or both wallpapers through
 * WallpaperManager, hand it to another app, share it, or save it as a JPEG. The set and save
 * actions then show the matching interstitial that DashBoardActivity keeps in static fields, if
 * that ad is ready. onCreate initialises the ad SDKs before wiring the views.
 */
package com.IxraVex.Wallpaper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.common.text.util.StringUtils;
import app.wallpaper.ads.FullScreenTapBarClickListener;
import c.h.a.s;
import c.h.a.w;
import core.wallpaper.utils.WallpaperUtils;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.michaldrabik.tapbarmenulib.TapBarMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class FullScreenActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so the number of page selections is shared by every instance and survives recreation
     * of this activity while the process lives.
     */
    public static int pageChangeCount;
    public ImageView fullwallpaper, setHomeButton, setLockButton, setBothButton, setDefaultAppsButton, saveButton, shareButton;
    public TapBarMenu tapBarMenu;
    /**
     * Index into WallpaperUtils.getWallpapers(). Every action reads its wallpaper from here, so it
     * must track the page on screen.
     */
    public int currentPosition = 0;

    /**
     * Writes the bitmap as a JPEG at quality 100 into the app's external files directory, adds it
     * to the shared image collection under the file name as title and description, then asks the
     * media scanner to index it.
     */
    public void saveBitmap(String appName, Bitmap bitmap) throws IOException {

        // On API 24 and up, a missing write permission only sends a request with code 1. The
        // request is asynchronous and the write below goes ahead in the same call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            Log.v("TAG", "Permission is revoked");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            Log.v("TAG", "Permission is granted");
        }
        // getExternalFilesDir(null) is app-specific storage, and mkdirs leaves an existing
        // directory as it is.
        File dir = new File(getApplicationContext().getExternalFilesDir(null).toString());
        // The name comes from appName and ".jpg" through StringUtils.withExtension; the caller
        // adds a random UUID so saves do not collide.
        File file = new File(dir, StringUtils.withExtension(appName, ".jpg"));
        dir.mkdirs();
        FileOutputStream fOut = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), file.getName());
            // The scan result is only logged and nothing waits for it.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Log.i("ExternalStorage", "Scanned " + path + ":");
                    Log.i("ExternalStorage", "-> uri=" + uri);
                }
            });

        } catch (Exception e) {
            // Every failure inside the try is rethrown as IOException, so callers need only one
            // catch. The stream is closed and the unfinished file removed first.
            fOut.close();
            file.delete();
            throw new IOException();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_wallpaper);

        // The SDK initialisation callback is empty, so nothing in this activity waits for
        // initialisation to finish.
        AudienceNetworkAds.initialize(this);
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
            }
        });

        // Falls back to page 0 when the extra is missing; OfflineWallpaperActivity passes the
        // tapped grid position.
        currentPosition = getIntent().getIntExtra("recentWallpaper", 0);
        ViewPager viewPager = findViewById(R.id.view_pager);

        tapBarMenu = findViewById(R.id.tapBarMenu);

        setHomeButton = findViewById(R.id.action_set_Wallpaper_home);
        setHomeButton.setOnClickListener(this);

        setLockButton = findViewById(R.id.action_set_Wallpaper_lock);
        setLockButton.setOnClickListener(this);

        setBothButton = findViewById(R.id.action_set_Wallpaper_Both);
        setBothButton.setOnClickListener(this);

        setDefaultAppsButton = findViewById(R.id.action_set_by_default_apps);
        setDefaultAppsButton.setOnClickListener(this);

        saveButton = findViewById(R.id.action_save_wallpaper);
        saveButton.setOnClickListener(this);
        shareButton = findViewById(R.id.action_share_this_wallpaper);
        shareButton.setOnClickListener(this);

        // The menu has its own click listener, separate from the button handling in onClick.
        tapBarMenu.setOnClickListener(new FullScreenTapBarClickListener(this));

        // The adapter is set first because ViewPager ignores setCurrentItem while it has no
        // adapter or no pages.
        viewPager.setAdapter(new ScreenPagerAdapter());
        viewPager.setCurrentItem(currentPosition);

        // Added after setCurrentItem, so the initial jump to the start page is not counted in
        // pageChangeCount.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                pageChangeCount += 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @SuppressLint({"NewApi", "MissingPermission"})
    public void setHomeWallpaper() {
        // Decodes the full resource again on every call. FLAG_SYSTEM changes only the home screen,
        // and allowBackup true lets the system back the image up. A failed set is only logged.
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                WallpaperUtils.getWallpapers().get(currentPosition));
        WallpaperManager wallManager = WallpaperManager.getInstance(getApplicationContext());
        try {
            wallManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"NewApi", "MissingPermission"})
    public void setLockWallpaper() {
        // Same as setHomeWallpaper but with FLAG_LOCK, so only the lock screen changes.
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                WallpaperUtils.getWallpapers().get(currentPosition));
        WallpaperManager wallManager = WallpaperManager.getInstance(getApplicationContext());
        try {
            wallManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reverses the slide_up entry used when this screen was opened.
        overridePendingTransition(R.anim.no_change, R.anim.slide_down);
    }

    @Override
    public void onClick(View view) {
        // Each handled case breaks out to the tapBarMenu call after the switch, while an unknown
        // id returns early and skips it.
        switch (view.getId()) {
            case R.id.action_share_this_wallpaper: {
                WallpaperUtils.sendWallpaperIntent(this, "ACTION_SEND", "com.IxraVex.Wallpaper",
                        WallpaperUtils.getWallpapers().get(currentPosition));
                break;
            }
            // The success toast appears as soon as the intent is sent, not when the receiving app
            // has applied the image.
            case R.id.action_set_by_default_apps: {
                WallpaperUtils.sendWallpaperIntent(this, "ACTION_ATTACH_DATA", "com.IxraVex.Wallpaper",
                        WallpaperUtils.getWallpapers().get(currentPosition));
                d.a.a.a_2.b(this, "Wallpaper Set Successfully!", Toast.LENGTH_SHORT, true).show();
                break;
            }
            case R.id.action_save_wallpaper: {
                // A fresh UUID makes every save a new file. On failure, saveBitmap has already
                // deleted the partial file, so only the stack trace prints and no success toast is
                // shown.
                final Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        WallpaperUtils.getWallpapers().get(currentPosition));
                try {
                    saveBitmap(getResources().getString(R.string.app_name) + UUID.randomUUID().toString(), bitmap);
                    d.a.a.a_2.b(this, "Wallpaper Save Successfully!", Toast.LENGTH_SHORT, true).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Reads the static ad created in DashBoardActivity.onCreate, null until it has run.
                if (DashBoardActivity.saveInterstitialAd != null && DashBoardActivity.saveInterstitialAd.isReady()) {
                    DashBoardActivity.saveInterstitialAd.showAd();
                }
                break;
            }
            case R.id.action_set_Wallpaper_Both: {
                // Lock is set before home, and each call decodes the bitmap again, so this action
                // decodes it twice.
                setLockWallpaper();
                setHomeWallpaper();
                d.a.a.a_2.b(this, "Lock and Home Wallpaper Set!", Toast.LENGTH_SHORT, true).show();
                if (DashBoardActivity.bothInterstitialAd != null && DashBoardActivity.bothInterstitialAd.isReady()) {
                    DashBoardActivity.bothInterstitialAd.showAd();
                }
                break;
            }
            case R.id.action_set_Wallpaper_lock: {
                setLockWallpaper();
                d.a.a.a_2.b(this, "Lock Wallpaper Set Successfully!", Toast.LENGTH_SHORT, true).show();
                if (DashBoardActivity.lockInterstitialAd != null && DashBoardActivity.lockInterstitialAd.isReady()) {
                    DashBoardActivity.lockInterstitialAd.showAd();
                }
                break;
            }
            case R.id.action_set_Wallpaper_home: {
                setHomeWallpaper();
                d.a.a.a_2.b(this, "Home Wallpaper Set Successfully!", Toast.LENGTH_SHORT, true).show();
                if (DashBoardActivity.homeInterstitialAd != null && DashBoardActivity.homeInterstitialAd.isReady()) {
                    DashBoardActivity.homeInterstitialAd.showAd();
                }
                break;
            }
            default:
                return;
        }
        tapBarMenu.a();
    }

    /**
     * Builds one ImageView per page from the wallpaper list. The page key is the view itself,
     * which isViewFromObject compares by reference.
     */
    public class ScreenPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Overwritten for each page the pager creates, so it refers to the most recently
            // created page, which is not necessarily the visible one.
            fullwallpaper = new ImageView(getApplicationContext());
            // Load the wallpaper resource into the page's image view
            s loader = s.d();
            int resourceId = WallpaperUtils.getWallpapers().get(position);
            // 0 is never a valid Android resource id, so a zero entry fails here before it reaches
            // the loader.
            if (resourceId == 0) {
                throw new IllegalArgumentException("Resource ID must not be zero.");
            }
            w request = new w(loader, null, resourceId);
            request.d = true;
            request.a(fullwallpaper, null);
            container.addView(fullwallpaper, 0);
            return fullwallpaper;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The pager passes back the same view that instantiateItem returned, so removing it
            // frees that page.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // The same list that currentPosition indexes, so page indices and wallpaper indices
            // coincide.
            return WallpaperUtils.getWallpapers().size();
        }
    }
}
