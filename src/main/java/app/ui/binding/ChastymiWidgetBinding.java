/*
 * Binds a widget whose ConstraintLayout root holds two images and a text. bind finds
 * iv_chastymi_widget, iv_chastymi_widget_info and tv_chastymi_widget in that order and returns a
 * binding when all three are present. Otherwise it throws, naming the first ID that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class ChastymiWidgetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @Nullable
    public final ImageView widgetImage;

    @Nullable
    public final ImageView infoImage;

    @Nullable
    public final TextView widgetText;


    public ChastymiWidgetBinding(@NonNull ConstraintLayout rootView,
                                 @Nullable ImageView widgetImage,
                                 @Nullable ImageView infoImage,
                                 @Nullable TextView widgetText) {
        this.rootView = rootView;
        this.widgetImage = widgetImage;
        this.infoImage = infoImage;
        this.widgetText = widgetText;

    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static ChastymiWidgetBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up; if tv_chastymi_widget is the first lookup to return null,
        // the message names tv_chastymi_widget and not the two images found before it.
        int id;
        id = R.id.iv_chastymi_widget;
        ImageView widgetImage =  ViewBindings.findChildViewById(rootView, id);
        if (widgetImage != null) {
            id = R.id.iv_chastymi_widget_info;
            ImageView infoImage =  ViewBindings.findChildViewById(rootView, id);
            if (infoImage != null) {
                id = R.id.tv_chastymi_widget;
               TextView widgetText = ViewBindings.findChildViewById(rootView, id);
                if (widgetText != null) {
                    // The cast requires the view passed to bind to be a ConstraintLayout; any
                    // other root type throws ClassCastException here.
                    return new ChastymiWidgetBinding((ConstraintLayout) rootView
                    ,widgetImage,infoImage,widgetText);
                }

            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
