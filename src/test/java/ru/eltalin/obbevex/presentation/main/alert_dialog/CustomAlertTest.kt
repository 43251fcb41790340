/*
 * Shows CustomAlertDialog over a freshly launched main screen through CustomAlertVM.create. It
 * checks that the texts are placed, and that the positive button runs its callback once and
 * dismisses the alert. It also checks that a blank message, a null negative text and a missing
 * icon are hidden.
 */
package ru.eltalin.obbevex.presentation.main.alert_dialog

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.idle
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.launchMain
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.textOf
import su.ias.obbevex.R

/** J54: the app's alert: its texts, its buttons calling back, and what it hides. */
@RunWith(RobolectricTestRunner::class)
class CustomAlertTest {

    private fun show(args: CustomAlertVM.Args): View {
        val main = launchMain()
        CustomAlertVM.create(args).show(main.supportFragmentManager, "CUSTOM_ALERT_DIALOG")
        idle()
        // The dialog has its own window, so its root is reached from a view inside the dialog
        // rather than from the activity.
        return (main.supportFragmentManager.findFragmentByTag("CUSTOM_ALERT_DIALOG") as CustomAlertDialog).dialog!!.findViewById<View>(R.id.tv_alert_title)!!.rootView
    }

    @Test
    fun theButtonsCallBackAndCloseTheAlert() {
        val calls = ArrayList<String>()
        val alert = show(CustomAlertVM.Args("Выйти?", "Вы выйдете из аккаунта", "Да", "Отмена", { calls += "ok" }, { calls += "cancel" }))
        assertEquals("Выйти?", alert.textOf(R.id.tv_alert_title))
        assertEquals("Вы выйдете из аккаунта", alert.textOf(R.id.tv_alert_message))
        assertEquals("Отмена", alert.textOf(R.id.btn_alert_negative))

        alert.findViewById<View>(R.id.btn_alert_positive)!!.performClick()
        idle()
        assertEquals(listOf("ok"), calls)
        // Dismissal removes the dialog's window, which detaches its views.
        assertTrue(!alert.isAttachedToWindow)
    }

    @Test
    fun aMissingMessageOrButtonTextHidesIt() {
        // A single space counts as no message, which makes it GONE; the null negative button is
        // INVISIBLE instead, so it keeps its place in the layout.
        val alert = show(CustomAlertVM.Args("Готово", " ", "Понятно", null, {}, null))
        assertEquals(View.GONE, alert.findViewById<View>(R.id.tv_alert_message)!!.visibility)
        assertEquals(View.INVISIBLE, alert.findViewById<View>(R.id.btn_alert_negative)!!.visibility)
        assertEquals(View.GONE, alert.findViewById<View>(R.id.iv_alert_icon)!!.visibility)
    }
}
