/*
 * Abstract base giving registerComponents an empty default body; it does not implement
 * GlideRegistrar.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class GlideRegistrarBase {

    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
