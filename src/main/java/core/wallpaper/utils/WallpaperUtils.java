package core.wallpaper.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.IxraVex.Wallpaper.R;

import java.util.Arrays;
import java.util.List;

/**
 * The app's wallpapers, and the intents that rate the app and hand a wallpaper to other apps.
 */
public class WallpaperUtils {
    private static final List<Integer> WALLPAPERS = Arrays.asList(
            R.drawable.wallpaper_1, R.drawable.wallpaper_2, R.drawable.wallpaper_3);

    /**
     * The wallpapers' drawable resource ids, in grid order.
     */
    public static List<Integer> getWallpapers() {
        return WALLPAPERS;
    }

    /**
     * Opens this app's store page, in the store app or, with none, on the store's web site.
     */
    public static void rateApp(Activity activity) {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }

    /**
     * Offers the wallpaper, as an android.resource URI of packageName, to a chooser: to share it
     * ("ACTION_SEND") or to set it with another app ("ACTION_ATTACH_DATA").
     */
    public static void sendWallpaperIntent(Activity activity, String actionName, String packageName, Integer drawableId) {
        Uri uri = Uri.parse("android.resource://" + packageName + "/" + drawableId);
        Intent intent;
        if ("ACTION_SEND".equals(actionName)) {
            intent = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            intent = new Intent(Intent.ACTION_ATTACH_DATA).setDataAndType(uri, "image/*");
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
