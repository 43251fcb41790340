/*
 * Binds the fragment_settings layout: a TextInputEditText with its TextInputLayout, a LinearLayout
 * and a SwitchMaterial, an ImageView and three TextViews, all under a ConstraintLayout root.
 * inflate builds the layout and passes it to bind. bind checks eight IDs in alphabetical order and
 * throws with the first missing one; otherwise every field is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import su.ias.obbevex.R;

/**
 * All fields are final and set once by the constructor. bind is the only path shown that checks
 * they exist.
 */
public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * regionInput and regionLayout are found by separate IDs. bind does not check that the input
     * sits inside the layout.
     */
    @NonNull
    public final TextInputEditText regionInput;

    @NonNull
    public final ImageView divider;

    @NonNull
    public final LinearLayout pushLayout;

    @NonNull
    public final SwitchMaterial pushSwitch;

    @NonNull
    public final TextInputLayout regionLayout;

    @NonNull
    public final TextView aboutText;

    @NonNull
    public final TextView cacheClearText;

    @NonNull
    public final TextView cacheSizeText;

    /**
     * The parameter order matches the lookup order in bind after the root. Swapping two arguments
     * of the same type, such as the three TextViews, would not be caught by the compiler.
     */
    public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText regionInput,
            @NonNull ImageView divider, @NonNull LinearLayout pushLayout,
            @NonNull SwitchMaterial pushSwitch, @NonNull TextInputLayout regionLayout,
            @NonNull TextView aboutText, @NonNull TextView cacheClearText,
            @NonNull TextView cacheSizeText) {
        this.rootView = rootView;
        this.regionInput = regionInput;
        this.divider = divider;
        this.pushLayout = pushLayout;
        this.pushSwitch = pushSwitch;
        this.regionLayout = regionLayout;
        this.aboutText = aboutText;
        this.cacheClearText = cacheClearText;
        this.cacheSizeText = cacheSizeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params here. The view is added to it solely through addView
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the ID of the first missing view.
        int id;
        // The checks follow alphabetical ID order, which is why et_settings_region comes before
        // til_settings_region. If both are absent, the error names the edit text.
        missingId: {
            id = R.id.et_settings_region;
            TextInputEditText regionInput = ViewBindings.findChildViewById(rootView, id);
            if (regionInput == null) {
                break missingId;
            }

            id = R.id.iv_settings_divider;
            ImageView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ll_settings_push;
            LinearLayout pushLayout = ViewBindings.findChildViewById(rootView, id);
            if (pushLayout == null) {
                break missingId;
            }

            id = R.id.sm_settings_push;
            SwitchMaterial pushSwitch = ViewBindings.findChildViewById(rootView, id);
            if (pushSwitch == null) {
                break missingId;
            }

            id = R.id.til_settings_region;
            TextInputLayout regionLayout = ViewBindings.findChildViewById(rootView, id);
            if (regionLayout == null) {
                break missingId;
            }

            id = R.id.tv_settings_about;
            TextView aboutText = ViewBindings.findChildViewById(rootView, id);
            if (aboutText == null) {
                break missingId;
            }

            id = R.id.tv_settings_cache_clear;
            TextView cacheClearText = ViewBindings.findChildViewById(rootView, id);
            if (cacheClearText == null) {
                break missingId;
            }

            id = R.id.tv_settings_cache_size;
            TextView cacheSizeText = ViewBindings.findChildViewById(rootView, id);
            if (cacheSizeText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout to match getRoot. Otherwise this cast throws
            // ClassCastException.
            return new SettingsBinding((ConstraintLayout) rootView, regionInput, divider,
                    pushLayout, pushSwitch, regionLayout, aboutText, cacheClearText,
                    cacheSizeText);
        }
        // id holds the ID of the lookup that broke out, since each assignment precedes its null
        // check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
