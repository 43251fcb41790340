package app.ui.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Kotlin extension form of [ImageViewExtensionsKt.loadUrl]: `placeholderId` and `errorDrawable`
 * are shown when the load fails, and `circleCrop` crops the image to a circle.
 */
fun ImageView.loadUrl(
    url: String?,
    placeholderId: Int? = null,
    errorDrawable: Drawable? = null,
    circleCrop: Boolean = false
): Unit = ImageViewExtensionsKt.loadUrl(this, url, placeholderId, errorDrawable, circleCrop)
