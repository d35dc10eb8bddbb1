package transformation

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

/** Scales a loaded image down so that its longer side is at most [MAX_SIZE] px. */
class ImageTransform : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val longer = maxOf(source.width, source.height)
        if (longer <= MAX_SIZE) return source
        val scale = MAX_SIZE.toFloat() / longer
        val result = Bitmap.createScaledBitmap(source, (source.width * scale).toInt(), (source.height * scale).toInt(), true)
        source.recycle()
        return result
    }

    override fun key() = "ImageTransform($MAX_SIZE)"

    private companion object {
        const val MAX_SIZE = 1024
    }
}
