package images

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import ui.transform.EmptyToNullBitmapTransformation

/**
 * Transformations applied to every image the app loads with Glide.
 */
object ImageTransformations {
    /** Turns empty (at most 1x1) bitmaps into null, so the error image is shown instead. */
    @JvmField
    val baseTransformation: BitmapTransformation = EmptyToNullBitmapTransformation.INSTANCE
}
