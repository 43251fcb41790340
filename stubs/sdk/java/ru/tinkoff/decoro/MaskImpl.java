/*
 * Stand-in for ru.tinkoff.decoro.MaskImpl (ru.tinkoff.decoro:decoro, a text input mask library),
 * which no registry reachable from this build serves. Formats text by its slots: the typed
 * characters fill the digit slots in order (other characters are dropped), the mask's hardcoded
 * characters go between them, and a typed character equal to the next hardcoded one is taken as
 * that one (so "+7 999..." and "999..." give the same result). The text ends at the last filled
 * digit slot; what does not fit is dropped (a terminated mask, the only kind the app makes).
 */
package ru.tinkoff.decoro;

import ru.tinkoff.decoro.slots.Slot;

public class MaskImpl {

    private final Slot[] slots;

    /** Where each input character ended up: the formatted length after it (used for the cursor). */
    private int[] positions = new int[0];

    protected MaskImpl(Slot[] slots) {
        this.slots = slots;
    }

    public static MaskImpl createTerminated(Slot[] slots) {
        return new MaskImpl(slots);
    }

    /** The input formatted by the mask. */
    public String format(CharSequence input) {
        StringBuilder out = new StringBuilder();
        positions = new int[input.length()];
        int slot = 0;
        int filledLength = 0;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            while (slot < slots.length) {
                Slot s = slots[slot];
                if (s.hardcoded()) {
                    out.append(s.getValue().charValue());
                    slot++;
                    if (s.getValue() == c) break;
                } else {
                    if (s.canInsertHere(c)) {
                        out.append(c);
                        slot++;
                        filledLength = out.length();
                    }
                    break;
                }
            }
            positions[i] = filledLength;
        }
        out.setLength(filledLength);
        return out.toString();
    }

    /** The position in the last formatted text that matches a cursor after inputLength input characters. */
    public int formattedPosition(int inputLength) {
        if (inputLength <= 0 || positions.length == 0) return 0;
        return positions[Math.min(inputLength, positions.length) - 1];
    }
}
