/*
 * Stand-in for ru.tinkoff.decoro.slots.Slot (ru.tinkoff.decoro:decoro, a text input mask
 * library), which no registry reachable from this build serves. One position of a mask: either
 * a hardcoded character of the mask's own, or a place for one digit the user types.
 */
package ru.tinkoff.decoro.slots;

public class Slot {

    /** The mask's own character at this position, or null for a digit typed by the user. */
    private final Character hardcodedValue;

    public Slot(Character hardcodedValue) {
        this.hardcodedValue = hardcodedValue;
    }

    public boolean hardcoded() {
        return hardcodedValue != null;
    }

    public Character getValue() {
        return hardcodedValue;
    }

    /** Whether a typed character can take this (input) position. */
    public boolean canInsertHere(char c) {
        return hardcodedValue == null && Character.isDigit(c);
    }
}
