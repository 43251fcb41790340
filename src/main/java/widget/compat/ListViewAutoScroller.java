/*
 * AutoScroller for a ListView that scrolls only vertically. It reports no horizontal scrolling and
 * checks whether rows lie beyond the visible ones in the requested direction. Vertical deltas go
 * to ListViewScrollCompat and dx is ignored.
 */
package widget.compat;

import android.widget.ListView;

public class ListViewAutoScroller extends AutoScroller {
   public final ListView listView;

   public ListViewAutoScroller(ListView listView) {
      super(listView);
      this.listView = listView;
   }

   @Override
   public boolean canScrollHorizontally(int direction) {
      return false;
   }

   @Override
   public boolean canScrollVertically(int direction) {
      ListView listView = this.listView;
      int count = listView.getCount();
      if (count == 0) {
         return false;
      } else {
         int childCount = listView.getChildCount();
         int firstPosition = listView.getFirstVisiblePosition();
         // One past the last visible position: first position 10 with 5 children gives 15, and
         // with a count of 15 the last row is on screen.
         int lastPosition = firstPosition + childCount;
         boolean result;
         if (direction > 0) {
            // Down is blocked only when the last item is visible and its bottom fits within the
            // list height.
            if (lastPosition >= count && listView.getChildAt(childCount - 1).getBottom() <= listView.getHeight()) {
               result = false;
            } else {
               result = true;
            }
         } else {
            if (direction >= 0) {
               return false;
            }

            if (firstPosition > 0) {
               result = true;
            } else {
               // At the first item, up is possible only while that item's top is cut off above the
               // list.
               result = listView.getChildAt(0).getTop() < 0;
            }
         }

         return result;
      }
   }

   @Override
   public void scrollBy(int dx, int dy) {
      ListViewScrollCompat.scrollListBy(this.listView, dy);
   }
}
