/*
 * View binding for the search layout: inflate builds it from R.layout.layout_search, and bind
 * looks up thirteen required children and stores them with the LinearLayout root in final fields.
 * Each lookup writes its id first, inside a labelled block. A miss breaks out with that id, and
 * the shared code after the block reports it. The fields cover the search field and its buttons,
 * the hints panel with history and recent lists, and the results panel with its list, progress bar
 * and empty text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

/**
 * Holds the views of the search field's layout (layout_search): the field with its voice and
 * photo buttons, the hints (history and recently viewed products) and the results panel.
 */
public final class LayoutSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The photo and voice buttons are plain ImageViews while clear-history is a MaterialButton.
     * Each layout view must match its field type, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final ImageView btnPhoto;

    @NonNull
    public final MaterialButton btnClearHistory;

    @NonNull
    public final ImageView btnVoice;

    @NonNull
    public final ConstraintLayout clSearchResults;

    @NonNull
    public final LinearLayout layoutSearchHints;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * There are three separate RecyclerViews for results, history and recently viewed items; the
     * binding sets no adapter or layout manager on any of them.
     */
    @NonNull
    public final RecyclerView rvSearch;

    @NonNull
    public final RecyclerView rvSearchHistory;

    @NonNull
    public final RecyclerView rvSearchRecently;

    /**
     * This is the androidx AppCompat SearchView, not android.widget.SearchView, so the layout must
     * use the AppCompat class.
     */
    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TextView tvNothingFound;

    @NonNull
    public final TextView tvSearchHistory;

    @NonNull
    public final TextView tvSearchRecently;

    /**
     * Stores the views as given, with no checks; bind is the path that makes sure none of them is
     * null.
     */
    public LayoutSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPhoto,
                               @NonNull MaterialButton btnClearHistory, @NonNull ImageView btnVoice,
                               @NonNull ConstraintLayout clSearchResults,
                               @NonNull LinearLayout layoutSearchHints, @NonNull ProgressBar progressBar,
                               @NonNull RecyclerView rvSearch, @NonNull RecyclerView rvSearchHistory,
                               @NonNull RecyclerView rvSearchRecently, @NonNull SearchView searchView,
                               @NonNull TextView tvNothingFound, @NonNull TextView tvSearchHistory,
                               @NonNull TextView tvSearchRecently) {
        this.rootView = rootView;
        this.btnPhoto = btnPhoto;
        this.btnClearHistory = btnClearHistory;
        this.btnVoice = btnVoice;
        this.clSearchResults = clSearchResults;
        this.layoutSearchHints = layoutSearchHints;
        this.progressBar = progressBar;
        this.rvSearch = rvSearch;
        this.rvSearchHistory = rvSearchHistory;
        this.rvSearchRecently = rvSearchRecently;
        this.searchView = searchView;
        this.tvNothingFound = tvNothingFound;
        this.tvSearchHistory = tvSearchHistory;
        this.tvSearchRecently = tvSearchRecently;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the LayoutParams come from parent; addView below attaches the
        // view only on request, and throws if parent is null.
        View root = inflater.inflate(R.layout.layout_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding right after inflating makes a missing id fail here instead of at first use.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required id it cannot find, and
     * ClassCastException if the root is not a LinearLayout.
     */
    @NonNull
    public static LayoutSearchBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so at the throw it holds the id that failed.
        int id;
        // break missingId skips the return and lands on the throw after the block.
        missingId:
        {
            id = R.id.btn_photo;
            // findChildViewById checks only the root's descendants and returns null when the root
            // is not a ViewGroup, so such a root fails on btn_photo.
            ImageView btnPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnPhoto == null) {
                break missingId;
            }

            id = R.id.btn_clear_history;
            MaterialButton btnClearHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnClearHistory == null) {
                break missingId;
            }

            id = R.id.btn_voice;
            ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
            if (btnVoice == null) {
                break missingId;
            }

            id = R.id.cl_search_results;
            ConstraintLayout clSearchResults = ViewBindings.findChildViewById(rootView, id);
            if (clSearchResults == null) {
                break missingId;
            }

            id = R.id.layout_search_hints;
            LinearLayout layoutSearchHints = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearchHints == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_search;
            RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvSearch == null) {
                break missingId;
            }

            id = R.id.rv_search_history;
            RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchHistory == null) {
                break missingId;
            }

            id = R.id.rv_search_recently;
            RecyclerView rvSearchRecently = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchRecently == null) {
                break missingId;
            }

            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.tv_nothing_found;
            TextView tvNothingFound = ViewBindings.findChildViewById(rootView, id);
            if (tvNothingFound == null) {
                break missingId;
            }

            id = R.id.tv_search_history;
            TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchHistory == null) {
                break missingId;
            }

            id = R.id.tv_search_recently;
            TextView tvSearchRecently = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchRecently == null) {
                break missingId;
            }

            // Reached only once all thirteen lookups have succeeded.
            return new LayoutSearchBinding((LinearLayout) rootView, btnPhoto, btnClearHistory,
                    btnVoice, clSearchResults, layoutSearchHints, progressBar, rvSearch,
                    rvSearchHistory, rvSearchRecently, searchView, tvNothingFound, tvSearchHistory,
                    tvSearchRecently);
        }
        // Example: with rv_search_history absent, the first seven lookups pass, id is
        // R.id.rv_search_history, and the message names that resource. The order is fixed by the
        // code, so when several views are missing the one checked first is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
