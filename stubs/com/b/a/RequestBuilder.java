// Thin class over Glide 4's RequestBuilder; the code never names its obfuscated class.
package com.b.a;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * A request being set up: a(options), a(String) and then a(target), which starts it.
 */
public final class RequestBuilder<T> {
    private final com.bumptech.glide.RequestBuilder<T> builder;

    RequestBuilder(com.bumptech.glide.RequestBuilder<T> builder) {
        this.builder = builder;
    }

    /** Applies the options (apply). */
    public RequestBuilder<T> a(RequestOptions options) {
        return new RequestBuilder<>(builder.apply(options));
    }

    /** Sets the URL or path to load (load). */
    public RequestBuilder<T> a(String model) {
        return new RequestBuilder<>(builder.load(model));
    }

    /** Starts the load into the target; call on the main thread (into). */
    public <Y extends Target<T>> Y a(Y target) {
        return builder.into(target);
    }
}
