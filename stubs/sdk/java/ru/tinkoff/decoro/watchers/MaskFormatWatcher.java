/*
 * Stand-in for ru.tinkoff.decoro.watchers.MaskFormatWatcher (ru.tinkoff.decoro:decoro, a text
 * input mask library), which no registry reachable from this build serves. Installed on a text
 * view, it formats every change of its text with the mask and keeps the cursor after the
 * character the user typed; deleting one of the mask's own characters deletes the digit before it.
 */
package ru.tinkoff.decoro.watchers;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.TextView;

import ru.tinkoff.decoro.MaskImpl;

public class MaskFormatWatcher implements TextWatcher {

    private final MaskImpl mask;
    private boolean formatting;
    private String previous = "";

    public MaskFormatWatcher(MaskImpl mask) {
        this.mask = mask;
    }

    public void installOn(TextView textView) {
        textView.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!formatting) previous = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        String text = s.toString();
        int cursor = Selection.getSelectionEnd(s);
        String formatted = mask.format(text);
        if (formatted.equals(previous) && text.length() < previous.length() && cursor > 0) {
            int i = Math.min(cursor, text.length()) - 1;
            while (i >= 0 && !Character.isDigit(text.charAt(i))) i--;
            if (i >= 0) {
                text = text.substring(0, i) + text.substring(i + 1);
                cursor = i;
                formatted = mask.format(text);
            }
        }
        if (formatted.equals(s.toString())) return;
        int position = cursor < 0 ? formatted.length() : mask.formattedPosition(cursor);
        formatting = true;
        s.replace(0, s.length(), formatted);
        formatting = false;
        Selection.setSelection(s, Math.min(position, s.length()));
    }
}
