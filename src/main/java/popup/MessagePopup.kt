/*
 * Shows a short message in a bottom-anchored PopupWindow built from ToastLayoutBinding, slides it
 * up into view, plays a haptic cue, and for some actions slides it back down and dismisses it
 * after a delay. Callers go through the companion's create, which slides out the popup held in the
 * static toastPopup, builds a new instance and calls show. show inflates the layout, fills the
 * text, styles it by Action and displays the window. On the next frame it measures the height and
 * starts the slide-in. A detach listener clears toastPopup only while it still refers to the same
 * instance.
 */
package popup

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.PopupWindow
import app.ui.binding.ToastLayoutBinding
import theme.colorBlack
import su.ias.obbevex.R

class MessagePopup(
    private val context: Context,
    private val anchor: View?
) {
    /**
     * Assigned in show. slideIn, slideOut, measureHeight and the show* helpers all read it, so
     * they must run after show.
     */
    private lateinit var binding: ToastLayoutBinding
    private var popupWindow: PopupWindow? = null

    /**
     * Y offsets in pixels for TranslateAnimation, relative to the container's laid-out position.
     * measureHeight sets them, and both stay 0 until then.
     */
    private var hiddenY = 0f
    private var shownY = 0f
    private var animDuration = 200L

    /**
     * Parcelable payload for a popup. writeToParcel writes action, title and message in that
     * order, and createFromParcel must read them back in the same order.
     */
    data class Args(
        val action: Action,
        val title: CharSequence,
        val message: CharSequence?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The enum is stored by name and restored with valueOf, so renaming a constant breaks
            // values that were already parceled.
            dest.writeString(action.name)
            TextUtils.writeToParcel(title, dest, flags)
            TextUtils.writeToParcel(message, dest, flags)
        }

        class ArgsCreator : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel): Args = Args(
                action = Action.valueOf(parcel.readString()!!),
                title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)!!,
                message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = ArgsCreator()
        }
    }

    /**
     * duration is in milliseconds. The show* helpers that schedule a hide pass it to dismissAfter,
     * so SUCCESS slides out 2000 ms after it appears.
     */
    enum class Action(val duration: Long) {
        ERROR(4_000L),
        INFO(4_000L),
        LOAD(0L),
        SUCCESS(2_000L),
        WARRING(3_000L),
        ;
    }

    private fun show(
        args: Args,
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ToastLayoutBinding.inflate(inflater)

        // ограничение ширины на больших экранах
        val screenWidthDp = context.resources.configuration.screenWidthDp
        // On wide screens the width is capped at 400dp in pixels. For example, screenWidthDp 600
        // at density 2.0 gives 800 px. At 400dp or less the popup fills the width.
        val popupWidth = if (screenWidthDp > 400)
            (400 * context.resources.displayMetrics.density).toInt()
        else ViewGroup.LayoutParams.MATCH_PARENT

        // Passing false as the focusable flag keeps input focus with the underlying window. The
        // null background leaves only the layout's own drawing.
        popupWindow = PopupWindow(binding.root, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            setBackgroundDrawable(null)
        }
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                // The identity check means that a previous popup detaching after create has
                // replaced it does not clear the newer reference.
                if (toastPopup === this@MessagePopup) toastPopup = null
            }
        })

        // Заполнение данных
        binding.tvToastTitle.text = args.title
        // A null or empty message sets GONE, so the message view takes no space and the title
        // stands alone.
        if (args.message.isNullOrEmpty()) {
            binding.tvToastMessage.visibility = View.GONE
        } else {
            binding.tvToastMessage.visibility = View.VISIBLE
            binding.tvToastMessage.text = args.message
        }

        // Иконки и цвета по типу
        when (args.action) {
            Action.ERROR -> {
                showError(args)
            }

            Action.INFO -> {
                showInfo(args)
            }

            Action.LOAD -> {
                showLoad(args)
            }

            Action.SUCCESS -> {
                showSuccess(args)
            }

            Action.WARRING -> {
                showWarning(args)
            }
        }

        // Включение тактильной отдачи
        binding.toastRoot.isHapticFeedbackEnabled = true

        // Показ внизу экрана
        anchor?.let { anchor ->
            popupWindow?.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
        } ?: run {
            // Without an anchor, the Activity's decorView supplies the window token. When the
            // context is not an Activity, the popup's own root is passed instead.
            popupWindow?.showAtLocation(
                (context as? Activity)?.window?.decorView ?: binding.root,
                Gravity.BOTTOM, 0, 0
            )
        }
        // Posting defers the work until after layout, so toastRoot.height is real when
        // measureHeight reads it.
        binding.toastRoot.post {
            val anchorLocation = IntArray(2)
            popupWindow?.contentView?.getLocationOnScreen(anchorLocation)

            measureHeight()
            slideIn()
            // The REJECT and CONFIRM feedback constants exist only from API 30 (R). Older devices
            // get no haptic cue.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                when (args.action) {
                    Action.ERROR,
                    Action.WARRING,
                        -> {
                        popupWindow?.contentView
                            ?.performHapticFeedback(HapticFeedbackConstants.REJECT)
                    }

                    Action.INFO,
                    Action.LOAD,
                    Action.SUCCESS,
                        -> {
                        popupWindow?.contentView
                            ?.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                    }
                }
            }
        }
    }

    private fun slideIn() {
        // The animation runs from hiddenY to shownY. With a 120 px root, the container moves from
        // 120 px below its place up to 0.
        val anim = TranslateAnimation(0f, 0f, hiddenY, shownY).apply {
            duration = animDuration
            // fillAfter keeps the container at the end position after the animation stops.
            // onAnimationStart makes it visible just as the movement begins.
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    binding.clToastContainer.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {}

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        binding.clToastContainer.startAnimation(anim)
    }

    private fun slideOut() {
        val anim = TranslateAnimation(0f, 0f, shownY, hiddenY).apply {
            duration = animDuration
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // Dismissing detaches the root view, which fires the listener that clears
                    // toastPopup.
                    popupWindow?.dismiss()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        binding.clToastContainer.startAnimation(anim)
    }

    private fun measureHeight() {
        hiddenY = binding.toastRoot.height.toFloat()
        // shownY is the container's own laid-out position, so the slide ends with no offset.
        shownY = 0f.toFloat()
    }

    private fun showError(args: Args) {
        // Иконка с ошибкой
        binding.ivToastIcon.setImageDrawable(context.getDrawable(R.drawable.ic_error_gray))
        // Цвета
        val color = context.colorBlack()
        // A single-color ColorStateList applies the same color to every state of the title and
        // message.
        val list = ColorStateList.valueOf(color)
        binding.tvToastTitle.setTextColor(list)
        binding.tvToastMessage.setTextColor(list)
        dismissAfter(args.action.duration)
    }

    private fun showInfo(args: Args) {

    }

    private fun showLoad(args: Args) {

    }

    private fun showSuccess(args: Args) {
        // Иконка с успехом
        binding.ivToastIcon.setImageDrawable(context.getDrawable(R.drawable.ic_done))
        // Цвета
        val color = context.colorBlack()
        val list = ColorStateList.valueOf(color)
        // Only the title is recolored here. The message keeps its layout color.
        binding.tvToastTitle.setTextColor(list)
        dismissAfter(args.action.duration)
    }

    private fun showWarning(args: Args) {
        // Иконка с предупреждением
        binding.ivToastIcon.setImageDrawable(context.getDrawable(R.drawable.ic_warning))
        // Цвета
        val color = context.colorBlack()
        val list = ColorStateList.valueOf(color)
        binding.tvToastTitle.setTextColor(list)
        dismissAfter(args.action.duration)
    }

    fun dismissAfter(delayMs: Long) {
        // The handler uses the main looper, so slideOut always runs on the UI thread, even when
        // dismissAfter is called from elsewhere.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            slideOut()
        }, delayMs)
    }

    companion object {
        /**
         * Holds the most recently created popup so the next create can slide it out before showing
         * its own.
         */
        private var toastPopup: MessagePopup? = null


        fun create(
            context: Context,
            anchor: View?,
            args: Args,
        ): MessagePopup {
            // The previous popup is not dismissed immediately. It slides out over animDuration,
            // and its window closes when that animation ends.
            if (toastPopup != null) {
                toastPopup!!.slideOut()
            }
            toastPopup = MessagePopup(context, anchor).apply {
                show(args)
            }
            return toastPopup!!
        }
    }
}
