/*
 * Runs when a page's progress completes. It moves the shared page index forward and either
 * smooth-scrolls this story's page list to the next page or, once past the last page, passes the
 * next story index to the adapter's onStoryChanged listener. Example: with pageCount 3 and the
 * index at 2, the index becomes 3, which is above 2, so the listener receives currentPosition + 1.
 */
package go;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ProgressAdvanceAction extends Lambda implements Function0 {

    public final IntRef currentPagePosition;
    public final int pageCount;
    public final StoriesAdapter.StoriesViewHolder holder;
    public final StoriesAdapter adapter;

    public ProgressAdvanceAction(IntRef currentPagePosition, int pageCount, StoriesAdapter.StoriesViewHolder holder, StoriesAdapter adapter) {
        super(0);
        this.currentPagePosition = currentPagePosition;
        this.pageCount = pageCount;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public Object invoke() {
        advance();
        return Unit.INSTANCE;
    }

    public final void advance() {
        // The increment happens before the bound check, so after the last page the index stays one
        // past the end.
        currentPagePosition.element++;
        if (this.currentPagePosition.element <= this.pageCount - 1) {
            StoriesAdapter.StoriesViewHolder viewHolder = this.holder;
            RecyclerView pagesList = viewHolder.getBinding().pagesList;
            // The smooth scroll ends in an idle state, which lets PageChangeCallback pick up the
            // new page and hand it to the progress controller.
            pagesList.smoothScrollToPosition(currentPagePosition.element);
        } else {
            Function1 listener = this.adapter.getOnStoryChanged();
            if (listener != null) {
                listener.invoke(StoriesAdapter.getCurrentPosition(this.adapter) + 1);
            }

        }
    }
}
