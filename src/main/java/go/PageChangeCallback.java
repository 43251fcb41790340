/*
 * Scroll listener for one story's horizontal page list that reacts when a swipe settles on a page.
 * Once scrolling goes idle, it finds the snapped view and writes that view's index into the IntRef
 * it shares with ProgressAdvanceAction and the tap handlers in StoriesAdapter. It then sets the
 * detail button for that page and hands the page index to the progress controller. Last, it makes
 * this story's controller the adapter's currentPlayer, so the close and long-press handlers act on
 * it.
 */
package go;

import kotlin.text.StringsKt;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.eltalin.obbevex.domain.models.stories.StoriesPage;

public final class PageChangeCallback extends RecyclerView.OnScrollListener {

    public final PagerSnapHelper snapHelper;
    public final LinearLayoutManager pagesManager;
    /**
     * A mutable page index shared with the adapter's click handlers and the auto-advance action;
     * writing it here keeps them all in step with the page actually shown.
     */
    public final IntRef currentPagePosition;
    public final List pages;
    public final StoriesAdapter.StoriesViewHolder holder;
    public final StoriesProgressController progressController;
    public final StoriesAdapter adapter;

    public PageChangeCallback(PagerSnapHelper snapHelper, LinearLayoutManager linearLayoutManager, IntRef currentPagePosition, List pages, StoriesAdapter.StoriesViewHolder holder, StoriesProgressController progressController, StoriesAdapter adapter) {
        super();
        this.snapHelper = snapHelper;
        this.pagesManager = linearLayoutManager;
        this.currentPagePosition = currentPagePosition;
        this.pages = pages;
        this.holder = holder;
        this.progressController = progressController;
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so the work runs once the snap settles, not on
        // every drag or settling step.
        if (newState == 0) {
            // Any exception below, for example an index outside pages, is printed and skips the
            // remaining updates for this scroll.
            try {
                View snapView = this.snapHelper.findSnapView(this.pagesManager);
                this.currentPagePosition.element = this.pagesManager.getPosition(snapView);
                final StoriesPage currentPage = (StoriesPage) this.pages.get(this.currentPagePosition.element);
                boolean linkTypeBlank;
                if (currentPage.getLinkType() != null && !StringsKt.isBlank(currentPage.getLinkType())) {
                    linkTypeBlank = false;
                } else {
                    linkTypeBlank = true;
                }

                // The button is VISIBLE only when both linkType and link are non-null and
                // non-blank; a non-blank linkType with a blank link still hides it. INVISIBLE
                // keeps the button's layout space.
                if (!linkTypeBlank) {
                    String link = currentPage.getLink();
                    if (link != null && !StringsKt.isBlank(link)) {
                        this.holder.getBinding().detailedButton.setVisibility(View.VISIBLE);
                    } else {
                        this.holder.getBinding().detailedButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    this.holder.getBinding().detailedButton.setVisibility(View.INVISIBLE);
                }

                // The listener is rebound on each settle so it captures the page now on screen.
                this.holder.getBinding().detailedButton.setOnClickListener(v -> onStoriesPageClick(this.adapter, currentPage, v));
                StoriesProgressController controller = this.progressController;

                // The second argument is true only when this holder's adapter position equals the
                // adapter's currentPosition.
                controller.setActivePage(this.currentPagePosition.element, StoriesAdapter.getCurrentPosition(this.adapter) == this.holder.getAdapterPosition());

                // From here on, this controller is the one that the adapter's close, pause and
                // resume handlers act on.
                StoriesAdapter.setCurrentPlayer(this.adapter, this.progressController);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
    }

    public static final void onStoriesPageClick(StoriesAdapter adapter, StoriesPage currentStoriesPage, View it) {
        Function1 listener;
        listener = adapter.getOnStoriesClick();
        if (listener != null) {
            listener.invoke(currentStoriesPage);
        }
    }
}
