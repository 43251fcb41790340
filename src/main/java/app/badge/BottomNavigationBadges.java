/*
 * Shows a numeric badge on a BottomNavigationView menu item. It finds the item's view, inflates a
 * badge layout into it the first time, then sets the count text and toggles visibility.
 */
package app.badge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;

import su.ias.obbevex.R;

/**
 * Отображение уведомлений на BottomNavigationView.
 */
public abstract class BottomNavigationBadges {

    /**
     * Returns null when no view with viewId exists under view. Otherwise it reuses the badge
     * TextView already in the container, or inflates the layout into the container and looks it up
     * again, so repeated calls do not add a second badge.
     */
    public static final TextView getBadgeView(final View view, final @IdRes int viewId) {
        final ViewGroup container = view.findViewById(viewId);
        TextView textView;
        if (container != null) {
            textView = container.findViewById(R.id.badge_text_view);
            if (textView == null) {
                LayoutInflater.from(container.getContext()).inflate(R.layout.layout_bottom_navigation_badge, container, true);
                textView = container.findViewById(R.id.badge_text_view);
            }
        } else {
            textView = null;
        }
        return textView;
    }

    /**
     * Изменение значения бейджа
     *
     * @param viewId          Идентификатор кнопки в меню
     * @param notifications   Значение, которое нужно отобразить
     */
    public static final void setBadgeCount(final BottomNavigationView view,
                                           final @IdRes int viewId,
                                           final int notifications) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        final TextView badgeView = getBadgeView(view, viewId);
        // A missing menu item is silently ignored.
        if (badgeView != null) {
            final int visibility;
            // A zero or negative count hides the badge without clearing its text. For example, 3
            // shows "3", and a later 0 hides the badge while it still holds "3".
            if (notifications > 0) {
                badgeView.setText(String.valueOf(notifications));
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            badgeView.setVisibility(visibility);
        }
    }
}
