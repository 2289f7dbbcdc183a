package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.i_2;

/**
 * Contract of two callbacks, each given a Context and Glide objects.
 */
public interface GlideRegistrar {

    void applyOptions(Context context, com.bumptech.glide.c_2 builder);

    void registerComponents(Context context, Glide glide, i_2 registry);
}
