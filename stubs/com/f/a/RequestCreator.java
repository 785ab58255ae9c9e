// Thin class over Picasso's RequestCreator; the code never names its obfuscated class.
package com.f.a;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.IOException;

/**
 * A request being set up. The zero-argument letters are read from the call chains:
 * b() = fit(), d() = centerCrop(), e() = centerInside() (each follows b(), which they need),
 * f() = get(), the synchronous load the presenters run on worker threads.
 */
public final class RequestCreator {
    private final com.squareup.picasso.RequestCreator creator;

    RequestCreator(com.squareup.picasso.RequestCreator creator) {
        this.creator = creator;
    }

    /** Shows the drawable until the image arrives (placeholder). */
    public RequestCreator a(int placeholderRes) {
        creator.placeholder(placeholderRes);
        return this;
    }

    /** Resizes to the target view's size (fit). */
    public RequestCreator b() {
        creator.fit();
        return this;
    }

    /** Scales to fill the size, cropping the rest (centerCrop). */
    public RequestCreator d() {
        creator.centerCrop();
        return this;
    }

    /** Scales to fit inside the size (centerInside). */
    public RequestCreator e() {
        creator.centerInside();
        return this;
    }

    /** Loads the bitmap now; not on the main thread (get). */
    public Bitmap f() throws IOException {
        return creator.get();
    }

    /** Loads into the view in the background (into). */
    public void a(ImageView target) {
        creator.into(target);
    }
}
