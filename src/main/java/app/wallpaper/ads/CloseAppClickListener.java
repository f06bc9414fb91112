/*
 * Finishes the activity it was built with when the dialog button it is attached to is clicked; the
 * dialog and the button index are ignored.
 */
package app.wallpaper.ads;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The back dialog's Cancel button: closes the app.
 */
public class CloseAppClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public CloseAppClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
