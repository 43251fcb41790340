package go;

import androidx.recyclerview.widget.RecyclerView;

import ff.OnItemClickListener;
import ff.ZeroArgAction;

import gf.IntRef;
import gf.Lambda;

import se.Unit;

/**
 * Run by the progress controller when a page's timer completes: advances to the next page, or past
 * the last page asks for the next story.
 */
public final class ProgressAdvanceAction extends Lambda implements ZeroArgAction {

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
        // Increments the shared index before the bounds check, so after the last page it is left
        // at pageCount.
        currentPagePosition.element++;
        if (this.currentPagePosition.element <= this.pageCount - 1) {
            StoriesAdapter.StoriesViewHolder viewHolder = this.holder;
            RecyclerView pagesList = viewHolder.getBinding().pagesList;
            pagesList.t1(currentPagePosition.element);
        } else {
            OnItemClickListener listener = this.adapter.getOnStoryChanged();
            if (listener != null) {
                // Asks for currentPosition + 1 even on the last story; any bound check is left to
                // the listener.
                listener.invoke(StoriesAdapter.getCurrentPosition(this.adapter) + 1);
            }

        }
    }
}
