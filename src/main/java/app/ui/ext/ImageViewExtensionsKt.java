/*
 * Glide helpers that load images into an ImageView from a Drawable, a Uri or a URL string. The Uri
 * and URL loaders build the same request: disk caching off, optional error fallbacks, the shared
 * base transformation and an optional circle crop. The WithDefaults variants clear chosen
 * arguments through a bitmask and then delegate to those loaders.
 */
package app.ui.ext;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import images.ImageTransformations;

import kotlin.text.StringsKt;

public abstract class ImageViewExtensionsKt {
    public static final void loadDrawable(
            ImageView imgView,
            Drawable drawable
    ) {
        // Plain load with no disk cache setting, error fallback or transformation, unlike the Uri
        // and URL loaders.
        Glide.with(imgView.getContext())
            .load(drawable)
            .into(imgView);
    }

    /** Загрузка по Uri; circle — дополнительно обрезать по кругу */
    public static final void loadUri(
            ImageView view,
            Uri uri,
            Integer errorRes,
            Drawable errorDrawable,
            boolean circle
    ) {
        // Disk caching is switched off for this request only; this setting does not affect Glide's
        // memory cache.
        RequestBuilder<Drawable> request = Glide.with(view.getContext())
            .load(uri)
            .diskCacheStrategy(DiskCacheStrategy.NONE);

        // Each fallback is applied only when supplied; passing both sets both on the same builder.
        if (errorRes != null) request.error(errorRes);
        if (errorDrawable != null) request.error(errorDrawable);

        // The circle crop is listed after the base transformation, so the image that has already
        // been transformed is then cut to a circle.
        if (circle) {
            request.transform(ImageTransformations.baseTransformation, new CircleCrop());
        } else {
            request.transform(ImageTransformations.baseTransformation);
        }

        request.into(view);
    }

    /** Загрузка по строке url; пустой или null url заменяется на "https://" */
    public static final void loadUrl(
            ImageView view,
            String url,
            Integer errorRes,
            Drawable errorDrawable,
            boolean circle
    ) {

        String u;

        if (url == null || StringsKt.isBlank(url)) {
            u = "https://";
        } else {
            u = url;
        }

        GlideUrl glideUrl = new GlideUrl(u);

        // From here the request matches loadUri: no disk cache, optional error fallbacks, the base
        // transformation and an optional circle crop.
        RequestBuilder<Drawable> request = Glide.with(view.getContext())
            .load(glideUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE);

        if (errorRes != null) request.error(errorRes);
        if (errorDrawable != null) request.error(errorDrawable);

        if (circle) {
            request.transform(ImageTransformations.baseTransformation, new CircleCrop());
        } else {
            request.transform(ImageTransformations.baseTransformation);
        }

        request.into(view);
    }


    /** Биты flags 2, 4 и 8 сбрасывают errorRes, errorDrawable и circle к значениям по умолчанию */
    public static void loadUriWithDefaults(
            ImageView view,
            Uri uri,
            Integer errorRes,
            Drawable errorDrawable,
            boolean circle,
            int flags,
            Object defaultsMarkerNotUsed
    ) {
        // Example: flags 6 (2|4) clears both error fallbacks but keeps the caller's circle value.
        // Bit 1 and the marker argument are not read.
        if ((flags & 2) != 0) errorRes = null;
        if ((flags & 4) != 0) errorDrawable = null;
        if ((flags & 8) != 0) circle = false;
        loadUri(view, uri, errorRes, errorDrawable, circle);
    }

    /** Биты flags 2, 4 и 8 сбрасывают errorRes, errorDrawable и circle к значениям по умолчанию */
    public static void loadUrlWithDefaults(
            ImageView view,
            String url,
            Integer errorRes,
            Drawable errorDrawable,
            boolean circle,
            int flags,
            Object defaultsMarkerNotUsed
    ) {
        if ((flags & 2) != 0) errorRes = null;
        if ((flags & 4) != 0) errorDrawable = null;
        if ((flags & 8) != 0) circle = false;
        loadUrl(view, url, errorRes, errorDrawable, circle);
    }
}
