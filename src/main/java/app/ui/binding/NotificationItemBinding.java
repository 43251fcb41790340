/*
 * Binds the item_notification layout: a ConstraintLayout root holding a CardView and four
 * TextViews. Callers get an instance from inflate, which creates the layout and passes its root
 * on, or from bind on a view they already hold. Either way, bind checks the five IDs in
 * alphabetical order and throws on the first one missing, so a returned binding never holds a null
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

/**
 * Holds one final field per looked-up view plus the root. The constructor does no checks of its
 * own.
 */
public final class NotificationItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView indicator;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView rollText;

    @NonNull
    public final TextView titleText;

    public NotificationItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView indicator, @NonNull TextView dateText, @NonNull TextView descText,
            @NonNull TextView rollText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.dateText = dateText;
        this.descText = descText;
        this.rollText = rollText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The view joins parent solely through the addView
        // below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the ID of the first missing view.
        int id;
        // The order of the checks decides which ID the error names. With both the date and title
        // views absent, id is left at tv_item_notification_date, and the title lookup never runs.
        missingId: {
            id = R.id.cv_item_notification_new_indicator;
            CardView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.tv_item_notification_date;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tv_item_notification_desc;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_item_notification_roll;
            TextView rollText = ViewBindings.findChildViewById(rootView, id);
            if (rollText == null) {
                break missingId;
            }

            id = R.id.tv_item_notification_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, the type getRoot returns. Any other root type
            // throws ClassCastException here.
            return new NotificationItemBinding((ConstraintLayout) rootView, indicator, dateText,
                    descText, rollText, titleText);
        }
        // id always holds the value set just before the failed lookup, because each assignment
        // comes before its check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
