// Stand-in under an image loader's shortened name: hands on to Picasso.
package c.h.a;

import com.squareup.picasso.Picasso;

public class s {
    public final Picasso picasso;

    s(Picasso picasso) {
        this.picasso = picasso;
    }

    /** The app-wide loader. */
    public static s d() {
        return new s(Picasso.get());
    }
}
