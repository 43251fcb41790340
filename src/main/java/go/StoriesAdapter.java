/*
 * Outer adapter for a list of stories. Each story is bound into a holder with a cover, a row of
 * progress indicators and a horizontal, snapping list of pages. For each adapter position,
 * bindStories builds or reuses a StoriesProgressController and a StoriesPagesAdapter, kept in maps
 * keyed by that position. It also wires the tap zones, the long-press pause, the close button and
 * the detail button. Only the story at currentPosition has its page activated and becomes
 * currentPlayer. Moving past a story's first or last page is reported through onStoryChanged or
 * onFinished; this list does not scroll itself. setCurrentPosition triggers a full rebind, and
 * that rebind is what switches the running story.
 */
package go;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.recyclerview.RecyclerViewHelper;

import app.decoration.GridSpacingDecoration2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import app.ui.ext.ImageViewExtensionsKt;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.StoriesItemBinding;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.eltalin.obbevex.domain.models.stories.Stories;
import ru.eltalin.obbevex.domain.models.stories.StoriesPage;

import su.ias.obbevex.R;

import kotlin.collections.CollectionsKt;

public final class StoriesAdapter extends RecyclerView.Adapter {

    /**
     * Called when the close button is tapped or the user taps past the last page of the last
     * story, after the current player is stopped.
     */
    public Function0 onFinished;
    public Function1 onStoriesClick;
    /**
     * Receives the index of the story to show next; the adapter does not move to it on its own.
     */
    public Function1 onStoryChanged;
    /**
     * Controllers keyed by adapter position (boxed Integer), reused across rebinds so each story
     * keeps one indicator adapter.
     */
    public final Map progressControllers;
    public final Map pageAdapters;
    /**
     * The controller whose progress is running; the close, pause and resume handlers act on it,
     * and it may be null before any current story is bound.
     */
    public StoriesProgressController currentPlayer;
    /**
     * Starts at -1, which matches no position, so no story is activated until setCurrentPosition
     * is called.
     */
    public int currentPosition;
    public List storiesList;

    public StoriesAdapter() {
        super();
        this.progressControllers = new LinkedHashMap();
        this.pageAdapters = new LinkedHashMap();
        this.currentPosition = -1;
        this.storiesList = CollectionsKt.emptyList();
    }

    public static final int getCurrentPosition(StoriesAdapter adapter) {
        return adapter.currentPosition;
    }

    public static final void setCurrentPlayer(StoriesAdapter adapter, StoriesProgressController player) {
        adapter.currentPlayer = player;
    }

    public final Function1 getOnStoriesClick() {
        return this.onStoriesClick;
    }

    public final Function1 getOnStoryChanged() {
        return this.onStoryChanged;
    }

    public final void setOnFinished(Function0 listener) {
        this.onFinished = listener;
    }

    public final void setOnStoriesClick(Function1 listener) {
        this.onStoriesClick = listener;
    }

    public final void setOnPageChange(Function1 listener) {
        this.onStoryChanged = listener;
    }

    /**
     * Returns null instead of throwing for an index at or past the end; a negative index still
     * reaches List.get and throws.
     */
    public final Stories getStories(int i) {
        if (this.storiesList.size() <= i) return null;
        return (Stories) this.storiesList.get(i);
    }

    public final void pauseAllProgress() {
        Collection<StoriesProgressController> values = this.progressControllers.values();
        for (StoriesProgressController controller : values) {
            controller.stop();
        }
    }

    public final void setCurrentPosition(int position) {
        this.currentPosition = position;
        // notifyDataSetChanged rebinds every visible holder, so the new current story is activated
        // and stale players are stopped.
        notifyDataSetChanged();
    }

    /**
     * Does not notify; the new list only appears after a later refresh such as setCurrentPosition.
     * A null list becomes empty, so getItemCount never reads null.
     */
    public final void setStories(List storiesList) {
        if (storiesList == null) {
            storiesList = CollectionsKt.emptyList();
        }
        this.storiesList = storiesList;
    }

    @Override
    public int getItemCount() {
        return this.storiesList.size();
    }

    public void bindStories(StoriesViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Stories stories = (Stories) ((List) this.storiesList).get(position);
        Context context = holder.itemView.getContext();
        List pages = stories.getPages();
        boolean isEmpty;
        if (pages != null) {
            if (!((Collection) pages).isEmpty()) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }
        } else {
            isEmpty = true;
        }
        // Stories with no pages return early, so the holder keeps the views and listeners from its
        // previous binding.
        if (isEmpty) {
            return;
        }
        int size = pages.size();

        Resources resources = context.getResources();
        int screenWidth = resources.getDisplayMetrics().widthPixels;
        ImageView imageView = holder.getBinding().previewImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.ivStoriesPreview");
        ImageViewExtensionsKt.loadUrlWithDefaults(imageView, stories.getPicture(), R.drawable.ic_default_image, null, true, 4, null);
        TextView textView = holder.getBinding().titleText;
        textView.setText(stories.getTitle());
        TextView textView2 = holder.getBinding().subtitleText;
        textView2.setText(stories.getDateFormatted());
        View imageView2 = holder.getBinding().closeButton;
        // Close stops whichever story is running, which may belong to another holder, then reports
        // completion.
        imageView2.setOnClickListener(view -> {
            // Button click handler
            StoriesProgressController player = currentPlayer;
            if (player != null) {
                player.stop();
            }
            Function0 listener = onFinished;
            if (listener != null) {
                listener.invoke();
            }
        });

        // When the current story is bound, stops every story's progress so only the one started
        // below can run.
        Iterator entries = progressControllers.entrySet().iterator();
        while (currentPosition == position && entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            StoriesProgressController controller = (StoriesProgressController) entry.getValue();
            controller.stop();
        }

        // Looked up by position so a rebound story keeps its controller; the put also stores a
        // newly created one.
        StoriesProgressController s = (StoriesProgressController) progressControllers.get(position);
        if (s == null) {
            s = new StoriesProgressController();
        }
        progressControllers.put(position, s);
        StoriesProgressController progressController = s;

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, 0, false);
        // A 6dp gap between indicators, converted to pixels.
        int gap = (int) (6 * context.getResources().getDisplayMetrics().density);
        int indicatorPadding = (int) context.getResources().getDimension(R.dimen.grid_2);
        // Screen width minus padding on both sides minus the gaps between indicators, divided by
        // the page count. Example: width 1080, padding 32, density 3, 3 pages gives (1080 - 64 -
        // 2*18) / 3 = 980 / 3, truncated to 326.
        int indicatorMargin = (int) ((screenWidth - (indicatorPadding * 2) - ((size - 1) * (6 * context.getResources().getDisplayMetrics().density))) / size);
        RecyclerView indicatorList = holder.getBinding().indicatorList;
        indicatorList.setLayoutManager(layoutManager);
        indicatorList.setAdapter(progressController);
        RecyclerView indicatorListForWrap = holder.getBinding().indicatorList;
        Intrinsics.checkNotNullExpressionValue(indicatorListForWrap, "holder.binding.rvStoriesIndicator");
        RecyclerViewHelper.configure(indicatorListForWrap);
        // Removes earlier decorations of this type so rebinding does not stack spacing. The loop
        // runs backwards so removals do not shift the indices still to visit.
        for (int i = indicatorList.getItemDecorationCount() - 1; i >= 0; i--) {
            if (indicatorList.getItemDecorationAt(i) instanceof GridSpacingDecoration2) {
                indicatorList.removeItemDecorationAt(i);
            }
        }
        indicatorList.addItemDecoration(new GridSpacingDecoration2(gap, indicatorPadding, indicatorPadding, indicatorMargin));

        progressController.setPageCount(size);

        StoriesPagesAdapter p = (StoriesPagesAdapter) pageAdapters.get(position);
        if (p == null) {
            p = new StoriesPagesAdapter();
        }
        pageAdapters.put(position, p);
        StoriesPagesAdapter pagesAdapter = p;

        LinearLayoutManager pageLayoutManager = new LinearLayoutManager(context, 0, false);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        holder.getBinding().pagesList.setLayoutManager(pageLayoutManager);
        holder.getBinding().pagesList.setAdapter(pagesAdapter);
        // PagerSnapHelper.attachToRecyclerView throws if a fling listener is already set, so the
        // previous binding's one is cleared first. clearOnScrollListeners drops the old
        // PageChangeCallback and its stale index.
        holder.getBinding().pagesList.setOnFlingListener(null);
        holder.getBinding().pagesList.clearOnScrollListeners();
        snapHelper.attachToRecyclerView(holder.getBinding().pagesList);
        // The page adapter is filled only after the snap helper is attached.
        pagesAdapter.setPages(pages);

        // Stops the previous player only when rebinding the current story, just before this
        // story's own controller becomes the player below.
        StoriesProgressController player = currentPlayer;
        if (player != null && currentPosition == position) {
            player.stop();
        }

        // A fresh index starting at 0 on every bind, so rebinding sends the story back to its
        // first page. The index is shared by the auto-advance action, the scroll callback and the
        // tap handlers below.
        IntRef currentPagePosition = new IntRef();
        progressController.setOnProgressComplete(new ProgressAdvanceAction(currentPagePosition, size, holder, this));
        PageChangeCallback pageChangeCallback = new PageChangeCallback(snapHelper, pageLayoutManager, currentPagePosition, pages, holder, progressController, this);
        holder.getBinding().pagesList.addOnScrollListener(pageChangeCallback);
        holder.getBinding().pagesList.scrollToPosition(currentPagePosition.element);
        // Only the current story sets its detail button, activates page 0 of its controller and
        // becomes currentPlayer here; other stories wait until PageChangeCallback or a later
        // rebind.
        if (currentPosition == position) {
            StoriesPage currentPage = pagesAdapter.getPage(currentPagePosition.element);
            boolean hasLink;
            if (currentPage != null) {
                String linkType = currentPage.getLinkType();
                // hasLink ends up true when the page or its linkType is missing or blank. The
                // button is shown only when hasLink is false and link is non-blank, the same rule
                // PageChangeCallback applies.
                if (linkType != null && !StringsKt.isBlank(linkType)) hasLink = false;
                else hasLink = true;
            } else {
                hasLink = true;
            }

            if (!hasLink) {
                String link = currentPage != null ? currentPage.getLink() : null;
                if (link != null && !StringsKt.isBlank(link)) {
                    holder.getBinding().detailedButton.setVisibility(View.VISIBLE);
                } else {
                    holder.getBinding().detailedButton.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.getBinding().detailedButton.setVisibility(View.INVISIBLE);
            }

            holder.getBinding().detailedButton.setOnClickListener(view -> {
                try {
                    Function1 listener = onStoriesClick;
                    if (listener != null) {
                        // The page is read at click time through the shared index; an index out of
                        // range is caught and printed.
                        listener.invoke(pages.get(currentPagePosition.element));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            progressController.setActivePage(currentPagePosition.element, true);
            currentPlayer = progressController;
        }

        // Each tap zone covers a third of the screen width, e.g. 360 px on a 1080 px screen.
        int buttonWidth = screenWidth / 3;
        holder.getBinding().prevPageLayout.getLayoutParams().width = buttonWidth;
        holder.getBinding().nextPageLayout.getLayoutParams().width = buttonWidth;

        // Steps back one page within the story. On the first page it decrements currentPosition
        // and reports the new value. On the first story it clamps currentPosition to 0 without
        // notifying.
        holder.getBinding().prevPageLayout.setOnClickListener(view -> {
            int position1 = currentPagePosition.element;
            if (position1 > 0) {
                currentPagePosition.element = position1 - 1;
                holder.getBinding().pagesList.smoothScrollToPosition(currentPagePosition.element);
            } else {
                int adjusted = currentPosition - 1;
                currentPosition = adjusted;
                if (adjusted < 0) {
                    currentPosition = 0;
                } else {
                    Function1 listener = onStoryChanged;
                    if (listener != null) {
                        listener.invoke(currentPosition);
                    }
                }
            }
        });

        // A long press pauses the running player and installs a touch listener that resumes it
        // when the finger lifts, then removes itself. Returning true consumes events while it is
        // installed.
        holder.getBinding().prevPageLayout.setOnLongClickListener(view -> {
            StoriesProgressController player1 = currentPlayer;
            if (player1 != null) {
                player1.pause();
            }
            holder.getBinding().prevPageLayout.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    StoriesProgressController player2 = currentPlayer;
                    if (player2 != null) {
                        player2.resume();
                    }
                    holder.getBinding().prevPageLayout.setOnTouchListener(null);
                }
                return true;
            });
            return true;
        });

        // Steps forward one page within the story. On the last page it reports currentPosition + 1
        // without changing currentPosition. On the last story it stops the player and calls
        // onFinished.
        holder.getBinding().nextPageLayout.setOnClickListener(view -> {
            int position1 = currentPagePosition.element;
            if (position1 < size - 1) {
                currentPagePosition.element = position1 + 1;
                holder.getBinding().pagesList.smoothScrollToPosition(currentPagePosition.element);
            } else {
                if (currentPosition < ((List) storiesList).size() - 1) {
                    Function1 listener2 = onStoryChanged;
                    if (listener2 != null) {
                        listener2.invoke(currentPosition + 1);
                    }
                } else {
                    StoriesProgressController player1 = currentPlayer;
                    if (player1 != null) {
                        player1.stop();
                    }
                    Function0 finished = onFinished;
                    if (finished != null) {
                        finished.invoke();
                    }
                }
            }
        });

        // Same pause-until-lift pattern as the previous-page zone.
        holder.getBinding().nextPageLayout.setOnLongClickListener(view -> {
            StoriesProgressController player1 = currentPlayer;
            if (player1 != null) {
                player1.pause();
            }
            holder.getBinding().nextPageLayout.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    StoriesProgressController player2 = currentPlayer;
                    if (player2 != null) {
                        player2.resume();
                    }
                    holder.getBinding().nextPageLayout.setOnTouchListener(null);
                }
                return true;
            });
            return true;
        });

        // Same pause-until-lift pattern, applied to the whole page area.
        holder.getBinding().pageLayout.setOnLongClickListener(view -> {
            StoriesProgressController player1 = currentPlayer;
            if (player1 != null) {
                player1.pause();
            }
            holder.getBinding().pageLayout.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    StoriesProgressController player2 = currentPlayer;
                    if (player2 != null) {
                        player2.resume();
                    }
                    holder.getBinding().pageLayout.setOnTouchListener(null);
                }
                return true;
            });
            return true;
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates StoriesViewHolder instances.
        bindStories((StoriesViewHolder) holder, position);
    }

    @Override
    public StoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        StoriesItemBinding binding = StoriesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new StoriesViewHolder(binding);
    }

    public static final class StoriesViewHolder extends RecyclerView.ViewHolder {
        public final StoriesItemBinding binding;

        public StoriesViewHolder(StoriesItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final StoriesItemBinding getBinding() {
            return this.binding;
        }
    }

}
