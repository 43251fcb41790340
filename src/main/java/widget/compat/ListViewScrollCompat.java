/*
 * Scrolls a ListView by a vertical pixel delta through a nested class that calls
 * ListView.scrollListBy directly. The nested class also exposes canScrollList.
 */
package widget.compat;

import android.widget.ListView;

public abstract class ListViewScrollCompat {
   public static void scrollListBy(ListView listView, int delta) {
      ListViewScrollCompat.ListViewScrollImpl.scrollListBy(listView, delta);
   }

   public abstract static class ListViewScrollImpl {
      public static boolean canScrollList(ListView listView, int direction) {
         return listView.canScrollList(direction);
      }

      public static void scrollListBy(ListView listView, int y) {
         listView.scrollListBy(y);
      }
   }
}
