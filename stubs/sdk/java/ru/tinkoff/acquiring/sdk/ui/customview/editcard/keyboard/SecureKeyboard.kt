// Stand-in for ru.tinkoff.acquiring.sdk.ui.customview.editcard.keyboard.SecureKeyboard
// (ru.tinkoff.acquiring:ui, Tinkoff Acquiring SDK 2.x): no registry reachable from this build
// serves the SDK. Only its key listener, which the app's copy of the card editor's input connection
// implements.
package ru.tinkoff.acquiring.sdk.ui.customview.editcard.keyboard

class SecureKeyboard {

    interface OnKeyClickListener {
        fun onKeyClick(keyCode: Int)
    }
}
