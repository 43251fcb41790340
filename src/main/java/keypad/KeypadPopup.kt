/*
 * Shows a wrap-content popup holding a horizontal row of text buttons, and passes each click to a
 * single KeyClickListener as onClick2 with the clicked view. addButton creates one button per id;
 * a repeated id only updates that button's text and visibility. The caller sets an anchor point
 * and then calls showAtAnchor. That method measures the row and centers it on the anchor, or
 * right-aligns it to the parent width if it would pass the screen width. It then lifts the row
 * above the anchor by its height plus dpToPx(12).
 */
package keypad

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.R
import androidx.core.content.ContextCompat

class KeypadPopup(val context: Context) : PopupWindow() {

    interface KeyClickListener {
        fun onClick2(view: View)
    }

    private var listener: KeyClickListener? = null

    fun setKeyClickListener(listener: KeyClickListener) {
        this.listener = listener
    }

    private var anchorX = 0
    private var anchorY = 0

    /**
     * Read once at construction from the default display, so later rotation does not update it.
     */
    private val screenWidth: Int

    init {
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT

        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        screenWidth = size.x

        setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.drawable.editbox_background))
        contentView = createContentLayout()
    }

    fun addButton(@StringRes textId: Int, @IdRes id: Int, isVisible: Boolean) {
        val container = contentView as LinearLayout
        // An existing button with this id is reused rather than added twice.
        var button = container.findViewById<TextView?>(id)
        if (button != null) {
            button.text = button.context.resources.getString(textId)
            button.visibility = if (isVisible) View.VISIBLE else View.GONE
            return
        }

        // Resolves the theme's selectableItemBackground, falling back to 0 when it is absent; the
        // attributes are recycled right after the lookup.
        val attrs = intArrayOf(R.attr.selectableItemBackground)
        val attributes = context.obtainStyledAttributes(attrs)
        val selectableItemBackgroundResource = attributes.getResourceId(0, 0)
        attributes.recycle()

        button = TextView(context).apply {
            this.id = id
            this.text = this.context.resources.getString(textId)
            this.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            visibility = if (isVisible) View.VISIBLE else View.GONE

            val padding = dpToPx(10, this.context).toInt()
            setPadding(padding, padding, padding, padding)
            setTextColor(Color.BLACK)
            setTypeface(this.typeface, Typeface.BOLD)
            setBackgroundResource(selectableItemBackgroundResource)

            // The listener is read at click time, so setKeyClickListener may be called after the
            // buttons are added.
            setOnClickListener { v -> this@KeypadPopup.listener?.onClick2(v) }
        }

        container.addView(button)
    }

    fun createContentLayout(): View {
        val container = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
        }

        return container
    }

    fun setAnchor(x: Int, y: Int) {
        // showAtAnchor overwrites both values, so setAnchor must be called again before each show.
        this.anchorX = x
        this.anchorY = y
    }

    fun showAtAnchor(parentView: View) {
        contentView.measure(width, height)

        // The overflow test uses the unshifted anchor. With screenWidth 1080 and a 300-wide row,
        // anchorX 1000 gives parent width minus 300, while anchorX 400 gives 400 − 150 = 250.
        anchorX = if (anchorX + contentView.measuredWidth > screenWidth) {
            parentView.measuredWidth - contentView.measuredWidth
        } else anchorX - contentView.measuredWidth / 2


        // For example, anchorY 800 with a row 100 high becomes 800 − 100 − dpToPx(12).
        anchorY = anchorY - contentView.measuredHeight - dpToPx(12, context).toInt()

        // Gravity 0 positions the popup by x and y from the top left of the parent's window.
        showAtLocation(parentView, 0, anchorX, anchorY)
    }
}
