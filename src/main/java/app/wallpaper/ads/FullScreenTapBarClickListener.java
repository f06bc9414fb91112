package app.wallpaper.ads;

import android.view.View;

import com.IxraVex.Wallpaper.FullScreenActivity;
import com.michaldrabik.tapbarmenulib.TapBarMenu;

/**
 * A tap on the full-screen tap bar opens it when closed and closes it when open.
 */
public class FullScreenTapBarClickListener implements View.OnClickListener {
    private final FullScreenActivity activity;

    public FullScreenTapBarClickListener(FullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TapBarMenu tapBarMenu = activity.tapBarMenu;
        if (tapBarMenu.isOpened()) {
            tapBarMenu.a();
        } else {
            tapBarMenu.open();
        }
    }
}
