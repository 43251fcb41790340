/*
 * RecyclerView adapter that draws one progress row per page and animates the active row with a
 * main-looper Handler. setActivePage resets the progress and posts tick. tick adds one step every
 * TICK_MS, rebinds the active row and reposts itself until MAX_PROGRESS. At that point it stops
 * and calls onProgressComplete. pause and stop cancel the pending tick, and resume reposts it
 * unless the page is already full. tick and the control methods share running and activeProgress.
 */
package go;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemStoriesIndicatorBinding;

import kotlin.jvm.functions.Function0;

/**
 * The progress segments of one story, one per page: pages before the active one are full, those
 * after it empty, and the active one fills over PAGE_DURATION_MS while the controller runs. When it
 * is full, onProgressComplete runs (go.ProgressAdvanceAction moves to the next page or story).
 */
public final class StoriesProgressController extends RecyclerView.Adapter<StoriesProgressController.IndicatorViewHolder> {

    public static final long PAGE_DURATION_MS = 5000L;
    public static final long TICK_MS = 50L;
    public static final int MAX_PROGRESS = 100;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * May be null. Completion then only stops the timer.
     */
    public Function0 onProgressComplete;
    public int pageCount;
    public int activePage;
    public int activeProgress;
    public boolean running;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick that was already queued when running was cleared exits here without
            // reposting.
            if (!running) {
                return;
            }
            // The step is 100*50/5000 = 1 in long arithmetic, so 100 ticks of 50 ms fill a page in
            // 5 s. A TICK_MS below 50 would round the step down to 0.
            activeProgress += (int) (MAX_PROGRESS * TICK_MS / PAGE_DURATION_MS);
            if (activeProgress >= MAX_PROGRESS) {
                activeProgress = MAX_PROGRESS;
                // running is cleared before the listener runs. A listener that calls
                // setActivePage(page, true) therefore starts a fresh cycle that this return does
                // not cancel.
                running = false;
                notifyItemChanged(activePage);
                Function0 listener = onProgressComplete;
                if (listener != null) {
                    listener.invoke();
                }
                return;
            }
            notifyItemChanged(activePage);
            handler.postDelayed(this, TICK_MS);
        }
    };

    public final void setOnProgressComplete(Function0 listener) {
        this.onProgressComplete = listener;
    }

    public final void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        notifyDataSetChanged();
    }

    /**
     * Makes the page active with empty progress; it fills only when start is true.
     */
    public final void setActivePage(int page, boolean start) {
        // Drops any pending tick first, so repeated calls do not queue a second timer.
        handler.removeCallbacks(tick);
        this.activePage = page;
        this.activeProgress = 0;
        this.running = start;
        // Every row is rebound, because each row's fill depends on activePage.
        notifyDataSetChanged();
        if (start) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    public final void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public final void resume() {
        // A full page stays done, so resume after completion does nothing and cannot fire
        // onProgressComplete again. The running check also prevents a second timer.
        if (!running && activeProgress < MAX_PROGRESS) {
            running = true;
            handler.postDelayed(tick, TICK_MS);
        }
    }

    /**
     * Has the same effect as pause.
     */
    public final void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    @Override
    public int getItemCount() {
        return pageCount;
    }

    @Override
    public IndicatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IndicatorViewHolder(ItemStoriesIndicatorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(IndicatorViewHolder holder, int position) {
        int progress;
        // Example: with activePage 2 and activeProgress 40, rows 0 and 1 show 100, row 2 shows 40,
        // and rows from 3 on show 0.
        if (position < activePage) {
            progress = MAX_PROGRESS;
        } else if (position == activePage) {
            progress = activeProgress;
        } else {
            progress = 0;
        }
        holder.getBinding().getRoot().setProgress(progress);
    }

    public static final class IndicatorViewHolder extends RecyclerView.ViewHolder {
        public final ItemStoriesIndicatorBinding binding;

        public IndicatorViewHolder(ItemStoriesIndicatorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemStoriesIndicatorBinding getBinding() {
            return this.binding;
        }
    }
}
