/*
 * Static helpers that get and set an ImageView's image tint list and tint mode. Each public method
 * forwards to the nested class, which calls the ImageView method directly with no API-level check,
 * so callers get exactly the platform behaviour.
 */
package widget.compat;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public abstract class ImageViewTintCompat {
   public static ColorStateList getImageTintList(ImageView imageView) {
      return ImageViewTintCompat.ImageViewTintImpl.getImageTintList(imageView);
   }

   public static PorterDuff.Mode getImageTintMode(ImageView imageView) {
      return ImageViewTintCompat.ImageViewTintImpl.getImageTintMode(imageView);
   }

   public static void setImageTintList(ImageView imageView, ColorStateList tintList) {
      ImageViewTintCompat.ImageViewTintImpl.setImageTintList(imageView, tintList);
   }

   public static void setImageTintMode(ImageView imageView, PorterDuff.Mode tintMode) {
      ImageViewTintCompat.ImageViewTintImpl.setImageTintMode(imageView, tintMode);
   }

   /**
    * Holds the direct ImageView calls; the getters return whatever tint the view currently holds.
    */
   public abstract static class ImageViewTintImpl {
      public static ColorStateList getImageTintList(ImageView view) {
         return view.getImageTintList();
      }

      public static PorterDuff.Mode getImageTintMode(ImageView view) {
         return view.getImageTintMode();
      }

      /**
       * Passing null removes the tint list, as the platform method allows.
       */
      public static void setImageTintList(ImageView view, ColorStateList tintList) {
         view.setImageTintList(tintList);
      }

      public static void setImageTintMode(ImageView view, PorterDuff.Mode tintMode) {
         view.setImageTintMode(tintMode);
      }
   }
}
