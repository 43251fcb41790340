/*
 * Feeds both the system input method and a secure on-screen keypad into an EditCardEditable that
 * reports changes to the host view, which must implement TextWatcher. Digits replace the current
 * selection, whether they come from onKeyClick, commitText or digit key events. Deletes remove the
 * selection plus the one character before it. Enter and key-up events are passed on to the view.
 * Most other InputConnection calls are accepted without effect and return true, while a few return
 * false, null, 0 or empty text.
 */
package keypad

import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Selection
import android.text.TextWatcher
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.CorrectionInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo
import ru.tinkoff.acquiring.sdk.ui.customview.editcard.keyboard.SecureKeyboard
import ru.tinkoff.acquiring.sdk.ui.customview.editcard.editable.EditCardEditable

class EditorInputConnection(val view: View) : InputConnection, SecureKeyboard.OnKeyClickListener {

    /**
     * The property initializer bypasses this setter, which is why init adds the listener to the
     * first editable; each later editable gets the view added here.
     */
    var editable : EditCardEditable = EditCardEditable()
        set(editable) {
            field = editable.apply { addListener(view as TextWatcher) }
        }

    init {
        editable.addListener(view as TextWatcher)
    }

    override fun onKeyClick(keyCode: Int) {
        val start = Selection.getSelectionStart(editable)
        val end = Selection.getSelectionEnd(editable)
        // keyCode is treated as a digit value, not an Android key code: 7 replaces the selection
        // with "7", and any code above 9 acts as delete.
        if (keyCode <= 9) {
            editable.replace(start, end, keyCode.toString())
        } else {
            editable.delete(start - 1, end)
        }
        // The view is told of every keypad click with a null event.
        view.onKeyUp(keyCode, null)
    }

    override fun performPrivateCommand(action: String?, data: Bundle?): Boolean {
        return true
    }

    /**
     * Builds an Enter down and an Enter up event sharing one down time, so through sendKeyEvent
     * the view receives onKeyDown and then onKeyUp.
     */
    override fun performEditorAction(editorAction: Int): Boolean {
        val eventTime = SystemClock.uptimeMillis()
        sendKeyEvent(KeyEvent(eventTime, eventTime,
                KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER, 0, 0,
                KeyCharacterMap.VIRTUAL_KEYBOARD, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE or KeyEvent.FLAG_EDITOR_ACTION))
        sendKeyEvent(KeyEvent(SystemClock.uptimeMillis(), eventTime,
                KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER, 0, 0,
                KeyCharacterMap.VIRTUAL_KEYBOARD, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE or KeyEvent.FLAG_EDITOR_ACTION))
        return true
    }

    override fun commitCorrection(correctionInfo: CorrectionInfo?): Boolean {
        return true
    }

    override fun commitContent(inputContentInfo: InputContentInfo, flags: Int, opts: Bundle?): Boolean {
        return true
    }

    override fun getHandler(): Handler? = null

    override fun setComposingRegion(start: Int, end: Int): Boolean {
        return true
    }

    override fun getCursorCapsMode(reqModes: Int): Int {
        return 0
    }

    override fun getTextBeforeCursor(n: Int, flags: Int): CharSequence? {
        // The cursor is ignored and the first n characters are returned, clamped to the length.
        // For "1234", n=2 gives "12", n=10 gives "1234" and a negative n gives "".
        val length = n.let {
            val length = editable.length
            when {
                length < n -> length
                n < 0 -> return ""
                else -> n
            }

        }

        return editable.subSequence(0, length).toString()
    }

    override fun performContextMenuAction(id: Int): Boolean {
        return false
    }

    override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
        // Only text that parses as an Int is inserted, so "42" replaces the selection while "4a",
        // or a digit run beyond Int range such as "9999999999", is dropped; true is returned
        // either way.
        text?.toString()?.let { s ->
            s.toIntOrNull()?.let {
                val start = Selection.getSelectionStart(editable)
                val end = Selection.getSelectionEnd(editable)
                editable.replace(start, end, s)
            }
        }

        return true
    }

    override fun deleteSurroundingTextInCodePoints(beforeLength: Int, afterLength: Int): Boolean {
        return false
    }

    override fun reportFullscreenMode(enabled: Boolean): Boolean {
        // Echoes the requested mode back as the result.
        return enabled
    }

    /**
     * The requested lengths are ignored; this deletes exactly as the DEL key does.
     */
    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        val start = Selection.getSelectionStart(editable)
        val end = Selection.getSelectionEnd(editable)
        editable.delete(start - 1, end)
        return true
    }

    override fun beginBatchEdit(): Boolean {
        return true
    }

    /**
     * If either bound is outside 0..length, the cursor collapses to the end. For a length of 4,
     * (2, 9) becomes (4, 4).
     */
    override fun setSelection(start: Int, end: Int): Boolean {
        var start2 = start
        var end2 = end
        editable.let {
            val length = editable.length

            if (start2 > length || end2 > length || start2 < 0 || end2 < 0) {
                end2 = length
                start2 = end2
            }

            Selection.setSelection(editable, start2, end2)
        }


        return true
    }

    override fun clearMetaKeyStates(states: Int): Boolean {
        return true
    }

    override fun getSelectedText(flags: Int): CharSequence? {
        val start = Selection.getSelectionStart(editable)
        val end = Selection.getSelectionEnd(editable)

        // The selected range is returned only when GET_TEXT_WITH_STYLES is set; otherwise the
        // result is empty.
        return if (flags and InputConnection.GET_TEXT_WITH_STYLES != 0) {
            editable.subSequence(start, end)
        } else ""
    }

    override fun closeConnection() {
    }

    override fun setComposingText(text: CharSequence?, newCursorPosition: Int): Boolean {
        return true
    }

    override fun requestCursorUpdates(cursorUpdateMode: Int): Boolean {
        return true
    }

    override fun endBatchEdit(): Boolean {
        return true
    }

    /**
     * Returns the text from index n to the end, with n clamped to the length. For "1234", n=1
     * gives "234" and n=10 gives "".
     */
    override fun getTextAfterCursor(n: Int, flags: Int): CharSequence? {
        val length = n.let {
            val length = editable.length
            when {
                n < 0 -> return ""
                n < length -> n
                else -> editable.length
            }
        }

        return editable.subSequence(length, editable.length).toString()
    }

    override fun getExtractedText(request: ExtractedTextRequest?, flags: Int): ExtractedText? {
        return null
    }

    override fun commitCompletion(text: CompletionInfo?): Boolean {
        return true
    }

    override fun finishComposingText(): Boolean {
        return true
    }

    override fun sendKeyEvent(event: KeyEvent): Boolean {

        // Only ACTION_DOWN edits the text, and keys other than DEL, Enter and digits are ignored;
        // every event reports true.
        when (event.action) {
            KeyEvent.ACTION_DOWN -> {
                val start = Selection.getSelectionStart(editable)
                val end = Selection.getSelectionEnd(editable)
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DEL -> editable.delete(start - 1, end)
                    KeyEvent.KEYCODE_ENTER -> view.onKeyDown(event.keyCode, event)
                    KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2,
                    KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5,
                    KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8,
                    KeyEvent.KEYCODE_9 -> editable.replace(start, end, event.number.toString())
                }
            }
            KeyEvent.ACTION_UP -> {
                view.onKeyUp(event.keyCode, event)
            }
        }
        return true
    }

}
