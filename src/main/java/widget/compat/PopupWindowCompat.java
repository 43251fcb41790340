package widget.compat;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Static wrappers for PopupWindow anchor overlap, window layout type and dropdown display with
 * gravity. Each public method forwards to one of two nested classes, which call the PopupWindow
 * API directly. The nested getters for overlap and layout type have no public counterpart in the
 * outer class.
 */
public abstract class PopupWindowCompat {
   public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
      PopupWindowCompat.PopupWindowImpl.setOverlapAnchor(popupWindow, overlapAnchor);
   }

   public static void setWindowLayoutType(PopupWindow popupWindow, int windowLayoutType) {
      PopupWindowCompat.PopupWindowImpl.setWindowLayoutType(popupWindow, windowLayoutType);
   }

   /**
    * Offsets are pixels relative to the anchor, and gravity sets how the popup aligns against the
    * anchor.
    */
   public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xOff, int yOff, int gravity) {
      PopupWindowCompat.PopupWindowShowImpl.showAsDropDown(popupWindow, anchor, xOff, yOff, gravity);
   }

   public abstract static class PopupWindowImpl {
      public static boolean getOverlapAnchor(PopupWindow popupWindow) {
         return popupWindow.getOverlapAnchor();
      }

      public static int getWindowLayoutType(PopupWindow popupWindow) {
         return popupWindow.getWindowLayoutType();
      }

      public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
         popupWindow.setOverlapAnchor(overlapAnchor);
      }

      public static void setWindowLayoutType(PopupWindow popupWindow, int windowLayoutType) {
         popupWindow.setWindowLayoutType(windowLayoutType);
      }
   }

   public abstract static class PopupWindowShowImpl {
      public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xOff, int yOff, int gravity) {
         popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
      }
   }
}
