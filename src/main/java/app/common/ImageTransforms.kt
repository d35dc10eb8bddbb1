/*
 * Picasso transformations that paint a loaded bitmap through a BitmapShader into a new ARGB_8888
 * bitmap, either as a centred circle or as a rounded rectangle. Each one recycles the source it
 * was given and returns a key naming the transformation and its parameters.
 */
package app.common

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/** Crops a loaded image to a centred circle. */
class CircleImageTransform : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        // Cuts out the centred square: a 300×200 source gives size 200 and offsets (50, 0).
        val square = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint)
        // createBitmap can hand back the source itself when the crop covers all of it, so the
        // square is recycled only when it is a separate bitmap.
        if (square != source) square.recycle()
        source.recycle()
        return result
    }

    override fun key() = "circle"
}

/** Rounds the corners of a loaded image by [radius] px, inset by [margin] px. */
class RoundedTransformation(private val radius: Int, private val margin: Int) : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        val rect = RectF(margin.toFloat(), margin.toFloat(), (source.width - margin).toFloat(), (source.height - margin).toFloat())
        Canvas(result).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        source.recycle()
        return result
    }

    override fun key() = "rounded(radius=$radius, margin=$margin)"
}
