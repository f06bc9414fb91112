// Stand-in under an image loader's shortened name: a request for a Uri or, with none, a
// resource, handed on to Picasso.
package c.h.a;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public class w {
    /** No fade-in when set. */
    public boolean d;
    private final s loader;
    private final Uri uri;
    private final int resourceId;

    public w(s loader, Uri uri, int resourceId) {
        this.loader = loader;
        this.uri = uri;
        this.resourceId = resourceId;
    }

    /** Loads into the view, then tells the callback (may be null). */
    public void a(ImageView target, Callback callback) {
        RequestCreator request = uri != null ? loader.picasso.load(uri) : loader.picasso.load(resourceId);
        if (d) request.noFade();
        request.into(target, callback);
    }
}
