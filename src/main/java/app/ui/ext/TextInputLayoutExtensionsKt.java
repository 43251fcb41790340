/*
 * Helpers for TextInputLayout that switch the error look on or off and mark a field as required by
 * appending " *" to its hint. stripAsterisk removes that marker. setRequiredHint uses it to reset
 * the hint before it re-adds the marker if needed, while markRequired appends the marker without
 * stripping first.
 */
package app.ui.ext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import su.ias.obbevex.R;

import theme.ThemeColors;

/** Расширения для TextInputLayout: состояние ошибки и отметка обязательного поля */
public abstract class TextInputLayoutExtensionsKt {

    /** Отрезает строку перед первой "*" вместе с предшествующим ей символом */
    public static final String stripAsterisk(String str) {
        int i = StringsKt.indexOf(str, "*", 0, false);

        if (i >= 0) {
            // Example: "Name *" has "*" at index 5, so substring(0, 4) returns "Name". For "*abc"
            // the index is 0 and the bound is clamped to 0, which gives "". Anything after the
            // asterisk is dropped as well.
            return str.substring(0, i-1 < 0 ? 0 : i-1);
        }

        return str;
    }

    public static final void setErrorState(
        TextInputLayout textInputLayout,
        TextInputEditText textInputEditText,
        CharSequence errorText
    ) {

        textInputLayout.setError(errorText);

        Context context = textInputLayout.getContext();

        ColorStateList tintList;

        // A null error text restores the normal box colour list from resources; any error text
        // tints the field with the theme's error colour.
        if (errorText == null) {

            tintList = context.getColorStateList(R.color.text_input_layout_box_color);

        } else {

            int color = ThemeColors.getErrorColor(context);

            tintList = ColorStateList.valueOf(color);

        }

        textInputEditText.setBackgroundTintList(tintList);

    }

    /** Добавляет " *" к hint */
    public static final void markRequired(TextInputLayout layout) {
        
        CharSequence baseHint = layout.getHint();
        
        // результат очистки не используется
        if (baseHint != null) {
            String cleanHint = new Regex("[ *]").replace(baseHint, "");
        }
        
        // собираем hint + " *"
        SpannableStringBuilder builder = new SpannableStringBuilder();
        
        // A null hint is skipped, leaving only the marker.
        if (baseHint != null) {
            builder.append(baseHint);
        }
        // The marker is appended every time, so repeated calls add one " *" each; setRequiredHint
        // is the variant that strips the hint first.
        builder.append(" *");
        
        layout.setHint(new SpannedString(builder));
    }

    public static final void setRequiredHint(TextInputLayout layout, boolean required) {

        // Any existing marker is stripped first, so switching required on and off does not pile up
        // asterisks.
        String baseHint = stripAsterisk(String.valueOf(layout.getHint()));

        layout.setHint(baseHint);

        if (required) {

            SpannableStringBuilder builder = new SpannableStringBuilder();

            // Reads back the hint that was just set, so the result is the stripped text followed
            // by " *".
            builder.append(layout.getHint());
            builder.append(" *");

            layout.setHint(
                    new SpannedString(builder)
            );

        } else {

            // The hint is already stripped here. Because stripping cuts everything from the first
            // asterisk on, this second pass finds none and leaves the text as it is.
            layout.setHint((CharSequence)stripAsterisk(String.valueOf(layout.getHint())));

        }

    }
}
