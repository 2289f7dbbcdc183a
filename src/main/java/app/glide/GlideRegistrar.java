/*
 * Two Glide setup hooks: applyOptions adjusts the builder, registerComponents adds entries to the
 * registry.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public interface GlideRegistrar {

    void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder);

    void registerComponents(Context context, Glide glide, Registry registry);
}
