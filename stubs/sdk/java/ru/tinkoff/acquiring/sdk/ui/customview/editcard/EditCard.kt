// Stand-in for ru.tinkoff.acquiring.sdk.ui.customview.editcard.EditCard (ru.tinkoff.acquiring:ui,
// Tinkoff Acquiring SDK 2.x): no registry reachable from this build serves the SDK. Only its field
// and mode enums, which the card editor's saved state stores as ints.
package ru.tinkoff.acquiring.sdk.ui.customview.editcard

class EditCard {

    enum class EditCardMode(val value: Int) {
        DEFAULT(1),
        WITHOUT_CVC(1 shl 1),
        NUMBER_ONLY(1 shl 2),
        EDIT_CVC_ONLY(1 shl 3),
        RECURRENT(1 shl 4);

        companion object {
            fun fromInt(value: Int): EditCardMode = values().firstOrNull { it.value == value } ?: DEFAULT
        }
    }

    enum class EditCardField(val value: Int) {
        CARD_NUMBER(0),
        EXPIRE_DATE(1),
        SECURE_CODE(2);

        companion object {
            fun fromInt(value: Int): EditCardField = values().firstOrNull { it.value == value } ?: CARD_NUMBER
        }
    }
}
