// Stand-in for ru.tinkoff.acquiring.sdk.ui.customview.editcard.editable.EditCardEditable
// (ru.tinkoff.acquiring:ui, Tinkoff Acquiring SDK 2.x): no registry reachable from this build
// serves the SDK. The card editor's text, which tells its listeners of every change.
package ru.tinkoff.acquiring.sdk.ui.customview.editcard.editable

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher

class EditCardEditable : SpannableStringBuilder() {

    fun addListener(listener: TextWatcher) {
        setSpan(listener, 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
}
