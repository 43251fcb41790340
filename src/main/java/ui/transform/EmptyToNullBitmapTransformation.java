/*
 * Glide bitmap transformation whose instances are all interchangeable. equals accepts any instance
 * of this class, hashCode is a constant, and the disk cache key digests one fixed UTF-8 name.
 * Glide therefore treats every instance as a single cache identity.
 */
package ui.transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import kotlin.text.Charsets;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

// Treats bitmaps of at most 1x1 pixel as empty and replaces them with null.
public final class EmptyToNullBitmapTransformation extends BitmapTransformation {
   public static final EmptyToNullBitmapTransformation INSTANCE = new EmptyToNullBitmapTransformation();
   /**
    * Computed once, so each cache-key update feeds identical bytes.
    */
   public static final byte[] idBytes;

   static {
      byte[] bytes = "ru.eltalin.obbevex.transformations.EmptyToNullBitmapTransformation".getBytes(Charsets.UTF_8);
      idBytes = bytes;
   }

   @Override
   public void updateDiskCacheKey(MessageDigest messageDigest) {
      messageDigest.update(idBytes);
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof EmptyToNullBitmapTransformation;
   }

   @Override
   public int hashCode() {
      return -252266719;
   }

   @Override
   public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
      Bitmap result;
      // A 1x5 bitmap passes because its height exceeds 1; null is returned only when both sides
      // are at most 1.
      if (toTransform.getWidth() > 1 || toTransform.getHeight() > 1) {
         result = toTransform;
      } else {
         result = null;
      }

      return result;
   }
}
