/*
 * Renders views into bitmaps, saves them as PNG files under the cache directory and shares them
 * through a FileProvider content URI. The order flow captures the view on the caller's thread,
 * writes the file on the IO dispatcher, checks that the file exists, then builds a chooser that
 * grants read access to the URI. screenshotFile is the one place that maps a filename to its path,
 * so saving, checking and sharing all agree on the location.
 */
package app.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View

import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider

import com.valdetia.passenger.data.response.OrderResponseModel

import app.common.convertDpToPixel
import app.resources.KoinHolder
import app.resources.StringResources
import app.util.strRes

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun View.bitmap(): Bitmap {
    // Uses the size from the last measure pass, and createBitmap rejects a zero width or height,
    // so the view must already be measured.
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // With no background, white fills the bitmap so transparent areas are not left clear in the
    // PNG.
    background?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
    canvas.save()
    draw(canvas)
    canvas.restore()
    return bitmap
}

fun callOnNumber(
    phone: String,
    context: Context,
) {
    val intent = Intent(Intent.ACTION_VIEW)
    // ACTION_VIEW on a tel: URI opens the dialer with the number filled in rather than placing the
    // call.
    intent.data = Uri.parse("tel:$phone")
    context.startActivity(intent)
}

fun View.loadBitmapFromViewNotification(): Bitmap? {
    val application by lazy(mode = LazyThreadSafetyMode.NONE) { KoinHolder.koinApplication.koin.get<Application>() }
    // Renders only a view that has not been measured yet, forcing a fixed 283 by 60 dp size; a
    // view that is already measured yields null instead.
    if (measuredHeight <= 0) {
        this.measure(
            View.MeasureSpec.makeMeasureSpec(convertDpToPixel(application, 283f).toInt(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(convertDpToPixel(application, 60f).toInt(), View.MeasureSpec.EXACTLY)
        )
        val bitmap = this.measuredWidth.let { w -> this.measuredHeight.let { h -> Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) } }
        val c = bitmap?.let { Canvas(it) }
        // Layout uses the same dp size as the measure specs, so the draw fills the whole bitmap.
        this.layout(0, 0, convertDpToPixel(application, 283f).toInt(), convertDpToPixel(application, 60f).toInt())
        if (c != null) {
            this.draw(c)
        }
        return bitmap
    } else {
        return null
    }
}

fun Bitmap.saveScreenshot(
    context: Context,
    filename: String,
) {
    try {
        // Overwrites any file with the same name; on an IOException the error is printed and the
        // file is removed, so callers can skip sharing it.
        val out = FileOutputStream(context.screenshotFile(filename))
        out.use { stream ->
            if (!compress(Bitmap.CompressFormat.PNG, 100, stream)) throw IOException("PNG compression failed")
        }
    } catch (e: IOException) {
        e.printStackTrace()
        context.screenshotFile(filename).delete()
    }
}

fun Context.screenshotFile(filename: String): File {
    // Paths resolve under cacheDir/courierly/screenshots, and mkdirs creates missing parent
    // folders before any write.
    val file = File(cacheDir, "courierly/screenshots/$filename")
    file.parentFile?.mkdirs()
    return file
}

suspend fun Activity.shareOrderScreenshot(
    screenshotView: View,
    order: OrderResponseModel,
) {
    val bitmap: Bitmap? = screenshotView.bitmap()
    // The filename depends only on the order id, so sharing the same order again overwrites the
    // earlier PNG; a null id gives "Courierly-Receipt-null".
    val filename = withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
        "Courierly-Receipt-${order.id}".also { filename ->
            bitmap?.saveScreenshot(this@shareOrderScreenshot, filename)
        }
    }
    // A failed save deletes the file, so this check stops the share when writing did not succeed.
    if (!screenshotFile(filename).exists()) return

    shareScreenshot(
        filename = filename,
        title = strRes(StringResources.box_share_order),
        subject = strRes(StringResources.box_share_order_subject, order.id ?: ""),
    )
}

fun Activity.shareScreenshot(
    filename: String,
    title: String,
    subject: String,
) {
    // getUriForFile throws IllegalArgumentException when no provider with this authority covers
    // the screenshot path.
    val uri = FileProvider.getUriForFile(
        this,
        "${packageName}.sbcache.fileprovider",
        this.screenshotFile(filename)
    )

    // The read-permission flag lets the receiving app open the content URI without its own file
    // access.
    val intent = ShareCompat.IntentBuilder.from(this)
        .setType("image/png")
        .setSubject(subject)
        .setStream(uri)
        .setChooserTitle(title)
        .createChooserIntent()
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    startActivity(intent)
}
