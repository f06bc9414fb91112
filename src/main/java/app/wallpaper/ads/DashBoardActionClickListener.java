/*
 * Passes the dashboard to WallpaperUtils.rateApp on any click of its dialog button. That opens the
 * store page in the store app, or in the browser when no store app can handle it.
 */
package app.wallpaper.ads;

import android.content.DialogInterface;

import com.IxraVex.Wallpaper.DashBoardActivity;

import core.wallpaper.utils.WallpaperUtils;

/**
 * The back dialog's Rate button: rates the app.
 */
public class DashBoardActionClickListener implements DialogInterface.OnClickListener {
    private final DashBoardActivity activity;

    public DashBoardActionClickListener(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WallpaperUtils.rateApp(activity);
    }
}
