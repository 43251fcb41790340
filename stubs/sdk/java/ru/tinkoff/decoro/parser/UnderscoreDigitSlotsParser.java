/*
 * Stand-in for ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser (ru.tinkoff.decoro:decoro, a
 * text input mask library), which no registry reachable from this build serves. Reads a mask
 * such as "+7 (___) ___ __ __": each underscore is a digit slot, every other character is
 * hardcoded.
 */
package ru.tinkoff.decoro.parser;

import ru.tinkoff.decoro.slots.Slot;

public class UnderscoreDigitSlotsParser {

    public Slot[] parseSlots(CharSequence rawSlotsString) {
        Slot[] slots = new Slot[rawSlotsString.length()];
        for (int i = 0; i < slots.length; i++) {
            char c = rawSlotsString.charAt(i);
            slots[i] = new Slot(c == '_' ? null : c);
        }
        return slots;
    }
}
