/*
 * Loads images into ImageView targets through Picasso, from a URL or a drawable resource, and can
 * render a view into a Bitmap. Most loaders use the shared Picasso.get() instance. loadImageUrl
 * with an auth token instead goes through authPicasso, which keeps one Picasso and OkHttp client
 * in file-level state and sends every request through bearerAuthInterceptor. Each loader starts no
 * request for a null or empty URL or a null resource, so the view keeps whatever it showed.
 */
package app.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.text.TextUtilsCompat
import app.common.convertDpToPixel
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import transformation.ImageTransform
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.util.Locale

/**
 * Rebuilds the outgoing request with an added Authorization header carrying the token, then
 * continues the chain with it; addHeader appends, so a header already on the request is kept
 * alongside.
 */
fun bearerAuthInterceptor(imageAuth: String, chain: Interceptor.Chain): Response =
    chain.request().newBuilder().addHeader("Authorization", "Bearer $imageAuth").build()
        .let { chain.proceed(it) }

/**
 * The Picasso instance and the token it was built for are written only inside the synchronized
 * authPicasso, so they always change together.
 */
private var cachedAuthPicasso: Picasso? = null
private var cachedAuthToken: String? = null

@Synchronized
private fun authPicasso(view: ImageView, imageAuth: String): Picasso {
    // With the same token as last time, the cached instance is reused: tokens "a", "a", "b" build
    // two instances, and the second call reuses the first.
    cachedAuthPicasso?.takeIf { cachedAuthToken == imageAuth }?.let { return it }
    // A different token replaces the cached instance, so the old one is shut down before it is
    // dropped.
    cachedAuthPicasso?.shutdown()
    val client = OkHttpClient.Builder().addInterceptor { chain -> bearerAuthInterceptor(imageAuth, chain) }
        .build()
    // Built on the application context so the cached instance does not hold on to the caller's
    // view or activity.
    val picasso = Picasso.Builder(view.context.applicationContext).downloader(OkHttp3Downloader(client)).build()
    cachedAuthPicasso = picasso
    cachedAuthToken = imageAuth
    return picasso
}

fun loadBitmapFrom(view: View, width: Int, height: Int): Bitmap? {
    val context = view.context ?: return null
    var bitmap: Bitmap? = null
    // Only a view with no measured height yet is measured, laid out and drawn; a view that is
    // already measured gets null back.
    if (view.measuredHeight <= 0) {
        // UNSPECIFIED lets the view choose its own size, so the bitmap takes the measured size,
        // while layout below uses the converted width and height.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(convertDpToPixel(context, width.toFloat()).toInt(),
                View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(convertDpToPixel(context, height.toFloat()).toInt(),
                View.MeasureSpec.UNSPECIFIED))
        bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.layout(0, 0, convertDpToPixel(context, width.toFloat()).toInt(),
            convertDpToPixel(context, height.toFloat()).toInt())
        view.draw(canvas)
    }
    return bitmap
}

@JvmOverloads
fun loadImage(
    imageView: ImageView,
    url: String?,
    @DrawableRes resOfDefaultImageIdInAssets: Int = -1,
    @DrawableRes resOfErrorImageIdInAssets: Int = -1,
    transform: Boolean = false,
    fit: Boolean = false,
) {
    if (!url.isNullOrBlank()) {
        val request = Picasso.get().load(url)
        // -1, the default, means no placeholder or error image is set.
        if (resOfDefaultImageIdInAssets != -1) request.placeholder(resOfDefaultImageIdInAssets)
        if (resOfErrorImageIdInAssets != -1) request.error(resOfErrorImageIdInAssets)
        if (transform) request.transform(ImageTransform())
        if (fit) request.fit()
        request.into(imageView)
    }
}

fun loadImageUrl(
    view: ImageView,
    url: String?,
    placeHolder: Drawable? = null,
    resize: Boolean = true,
    imageAuth: String? = null,
) {
    // Checks only for null or empty, unlike loadImage's blank check, so a whitespace-only URL is
    // still passed to Picasso.
    if (!url.isNullOrEmpty()) {
        // With an auth token, images are loaded through a client that sends it as a bearer header
        val request = imageAuth?.let {
            // With a token, a client and Picasso instance are reused until the token changes.
            // Without one, the shared instance is used.
            authPicasso(view, it).load(url)
        } ?: Picasso.get().load(url)
        if (placeHolder != null) request.placeholder(placeHolder)
        if (resize) request.transform(ImageTransform())
        request.into(view)
    }
}

fun TextView.setDrawableAccordingToDirection(startDrawable: Drawable?) {
    // Direction comes from the default locale, not from the view's own layout direction; in RTL
    // the start drawable goes in the right-hand slot.
    val direction = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
    when (direction) {
        View.LAYOUT_DIRECTION_RTL -> setCompoundDrawablesWithIntrinsicBounds(null, null, startDrawable, null)
        else -> setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, null, null)
    }
}

@JvmOverloads
fun loadImageUrl(view: ImageView, url: String?, placeHolder: Drawable, resize: Boolean = true) {
    if (!url.isNullOrEmpty()) {
        if (resize) Picasso.get().load(url).placeholder(placeHolder).transform(ImageTransform()).into(view)
        else Picasso.get().load(url).placeholder(placeHolder).into(view)
    }
}

@JvmOverloads
fun loadImageUrl(view: ImageView, url: String?, @DrawableRes placeHolder: Int, resize: Boolean = true) {
    if (!url.isNullOrEmpty()) {
        if (resize) Picasso.get().load(url).placeholder(placeHolder).transform(ImageTransform()).into(view)
        else Picasso.get().load(url).placeholder(placeHolder).into(view)
    }
}

@JvmOverloads
fun loadImageUrl(view: ImageView, url: String?, resize: Boolean = true) {
    if (!url.isNullOrEmpty()) {
        if (resize) Picasso.get().load(url).transform(ImageTransform()).into(view)
        else Picasso.get().load(url).into(view)
    }
}

@JvmOverloads
fun loadImage(imageView: ImageView, @DrawableRes resOfImageIdInAssets: Int?, resize: Boolean = true) {
    if (resOfImageIdInAssets != null) {
        if (resize) Picasso.get().load(resOfImageIdInAssets).transform(ImageTransform()).into(imageView)
        else Picasso.get().load(resOfImageIdInAssets).into(imageView)
    }
}
