/*
 * Prefetches images with Picasso so later loads of the same URLs can come from its cache. Each
 * non-empty URL gets a request, which the caller may adjust, and the request loads into a target
 * that discards the bitmap.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target

/**
 * Picasso holds targets only weakly, so this set keeps each anonymous target alive until its load
 * succeeds or fails and it removes itself.
 */
private val pendingTargets = mutableSetOf<Target>()

fun Picasso.cache(urls: Array<String>, requestCreator: ((RequestCreator) -> RequestCreator)? = null) {
    urls.forEach { imageUrl ->
        if (imageUrl.isNotEmpty()) {
            var request = load(imageUrl)
            request = requestCreator?.invoke(request) ?: request
            request.into(object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    pendingTargets.remove(this)
                }

                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    pendingTargets.remove(this)
                }

                override fun onPrepareLoad(drawable: Drawable?) {
                }

            }.also { pendingTargets.add(it) })
        }
    }
}
