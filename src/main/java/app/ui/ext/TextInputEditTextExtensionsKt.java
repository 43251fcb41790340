/*
 * Helpers for TextInputEditText built on the decoro library. One makes the keyboard's Done or
 * Enter key drop focus and hide the keyboard. The other installs a +7 phone mask on the field.
 */
package app.ui.ext;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import keyboard.KeyboardUtils;

import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser;
import ru.tinkoff.decoro.slots.Slot;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

public abstract class TextInputEditTextExtensionsKt {
    public static final void onDoneClearFocus(TextInputEditText editText) {

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean done = actionId == EditorInfo.IME_ACTION_DONE;

                // The IME Done action can arrive with a null KeyEvent, so the key code is read
                // only when an event is present.
                boolean enter =
                        event != null &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER;

                if (done || enter) {

                    editText.clearFocus();

                    KeyboardUtils.hideKeyboard(editText);

                    // Returning true consumes the action, so the default editor handling does not
                    // also run; any other action returns false and keeps its default behaviour.
                    return true;
                }

                return false;
            }
        });

    }

    /** Маска +7 (___) ___ __ __ */
    public static final void applyPhoneMask(TextInputEditText editText) {

        // Each underscore becomes a digit slot, which gives ten digits after the fixed "+7 ("
        // prefix, with the brackets and spaces as separators.
        Slot[] slots = new UnderscoreDigitSlotsParser().parseSlots("+7 (___) ___ __ __");

        // A terminated mask stops accepting input once every slot is filled, so any extra digits
        // are dropped.
        MaskImpl formatter = MaskImpl.createTerminated(slots);

        MaskFormatWatcher watcher = new MaskFormatWatcher(formatter);

        watcher.installOn(editText);

    }
}
