// Stand-in under a toast library's shortened name: its success toast, as a plain Toast.
package d.a.a;

import android.content.Context;
import android.widget.Toast;

public class a_2 {
    /** A success toast with the message; the icon is not drawn here. */
    public static Toast b(Context context, String message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
