/*
 * Binds a RangeSlider to two text inputs. bind sets the slider's bounds and starting values,
 * writes them into the inputs and installs listeners. Dragging rewrites the texts, and lifting the
 * finger reports the values. Leaving either input, or pressing Done, reads both texts back through
 * applyInput, which clamps, orders and applies them. setOnRangeChanged can be called before or
 * after bind, because the listener is read only when an event fires.
 */
package rangeslider

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.format.formatOneDecimal
import com.google.android.material.slider.RangeSlider

/**
 * Keeps a range slider and its two "from" and "to" inputs in step, and reports the chosen range
 * (low, high) when the user lets go of the slider or finishes typing a bound.
 */
class RangeSliderBinder {
    /**
     * Stays null until set, and events before that are dropped.
     */
    private var onRangeChanged: ((List<Float>) -> Unit)? = null

    fun setOnRangeChanged(listener: (List<Float>) -> Unit) {
        onRangeChanged = listener
    }

    /** Same as [setOnRangeChanged]. */
    fun onChange(listener: (List<Float>) -> Unit): Unit = setOnRangeChanged(listener)

    /**
     * [range] and [minStart] are the slider's lowest and highest values; [maxStart] and
     * [minValue] the selected low and high values, kept inside those bounds.
     */
    fun bind(
        etFrom: EditText,
        etTo: EditText,
        slider: RangeSlider,
        range: Float,
        minStart: Float,
        maxStart: Float,
        minValue: Float
    ) {
        slider.valueFrom = range
        slider.valueTo = minStart
        // Requires range <= minStart, otherwise coerceIn throws. Example: bounds 0..100 with
        // maxStart 20 and minValue 10 give low 20, then high 10.coerceIn(20, 100) = 20, so the
        // high bound never starts below the low one.
        val low = maxStart.coerceIn(range, minStart)
        slider.values = listOf(low, minValue.coerceIn(low, minStart))
        showValues(slider, etFrom, etTo)

        // Only user drags rewrite the texts. Values set in code go through applyInput, which
        // refreshes the texts itself.
        slider.addOnChangeListener(RangeSlider.OnChangeListener { changed, _, fromUser ->
            if (fromUser) showValues(changed, etFrom, etTo)
        })
        slider.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(changed: RangeSlider) = Unit

            override fun onStopTrackingTouch(changed: RangeSlider) {
                // Reports once per drag, at release, not on every intermediate value.
                onRangeChanged?.invoke(changed.values)
            }
        })
        // Both inputs share one handler, so finishing either one re-reads both texts.
        bindInput(etFrom, slider, etFrom, etTo)
        bindInput(etTo, slider, etFrom, etTo)
    }

    /** Applies a typed bound when the input loses focus or its Done action is pressed. */
    private fun bindInput(input: EditText, slider: RangeSlider, etFrom: EditText, etTo: EditText) {
        input.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) applyInput(slider, etFrom, etTo)
        }
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) applyInput(slider, etFrom, etTo)
            // Returning false leaves the action unconsumed, so the editor still performs its
            // default Done handling.
            false
        }
    }

    /** An empty or unreadable bound keeps the slider's value; a low above the high swaps them. */
    private fun applyInput(slider: RangeSlider, etFrom: EditText, etTo: EditText) {
        // Snapshot taken before any change, used to decide whether to report.
        val current = slider.values
        // Example: with bounds 0..100, the slider at 10..50 and the texts "80" and "abc", from is
        // 80 and to falls back to 50. The result is 50..80.
        val from = (etFrom.text.toString().toFloatOrNull() ?: current[0]).coerceIn(slider.valueFrom, slider.valueTo)
        val to = (etTo.text.toString().toFloatOrNull() ?: current[1]).coerceIn(slider.valueFrom, slider.valueTo)
        val values = listOf(minOf(from, to), maxOf(from, to))
        slider.values = values
        showValues(slider, etFrom, etTo)
        // Done followed by focus loss runs applyInput twice. The second run finds no change and
        // reports nothing.
        if (values != current) onRangeChanged?.invoke(values)
    }

    private fun showValues(slider: RangeSlider, etFrom: EditText, etTo: EditText) {
        val values = slider.values
        etFrom.setText(values[0].formatOneDecimal())
        etTo.setText(values[1].formatOneDecimal())
    }
}
