/*
 * Drives the feedback screen from start to finish under Robolectric. The test registers a content
 * provider and an input stream for one document URI, opens the form through the shared helpers,
 * fills its fields, picks a channel in a bottom sheet, attaches the document through a captured
 * file-picker result, and presses send. The class rule in the companion supplies the server whose
 * request log and store the waits and assertions read. The steps must run in this order: send is
 * enabled only once the fields and a channel are set, and the submission refers to the upload that
 * the attachment produced.
 */
package ru.eltalin.obbevex.presentation.main.profile.feedback

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.idle
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.launchMain
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.open
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.rows
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.waitUntil
import su.ias.obbevex.R

/** J49: the feedback form, its channel sheet, an attachment, and sending. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    companion object {
        @get:ClassRule @JvmStatic val standIn = StandIn()
        /**
         * This is a getter rather than a stored value, so it reads the rule's server on each use
         * instead of once at companion initialisation.
         */
        private val server get() = standIn.server
        /**
         * These are the bytes the resolver returns for DOCUMENT. Their size is also the SIZE
         * column Files reports, so the two views of the file agree.
         */
        private val PDF = "%PDF-1.4 order 1".toByteArray()
        /**
         * Its authority is the one Files is registered under, so metadata queries on this URI
         * reach Files.
         */
        private val DOCUMENT = Uri.parse("content://obbevex.test.files/order.pdf")
    }

    /** A document the system's file picker hands back (its bytes are registered with the resolver). */
    class Files : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        /**
         * Every query gets the same single row, whatever the uri or projection: the display name
         * order.pdf and the byte count of PDF. The test later expects that name on the upload.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>("order.pdf", PDF.size)) }
        /**
         * Writes are refused: insert returns null, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * Finds a TextInputLayout in the fragment's view. The !! fails the test at once if the id is
     * absent.
     */
    private fun Fragment.field(id: Int) = requireView().findViewById<TextInputLayout>(id)!!

    /**
     * Focuses the field before setting its text, so the text change lands on the focused field as
     * it would when typed.
     */
    private fun Fragment.type(id: Int, text: String) {
        field(id).editText!!.apply { requestFocus(); setText(text) }
    }

    @Test
    fun aRequiredFieldLeftEmptySaysSoAndTheFilledFormIsSentWithItsAttachment() {
        // Makes the authority of DOCUMENT resolve to Files, so the name and size of the attachment
        // can be queried.
        Robolectric.setupContentProvider(Files::class.java, "obbevex.test.files")
        // The content stream is supplied through the shadow resolver. Each call returns a fresh
        // stream over PDF, so repeated reads see the same bytes.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(DOCUMENT) { PDF.inputStream() }
        val form = launchMain().open(R.id.feedback_fragment, FeedbackVM.Args(null))
        // Waits until the form parameters were requested and the loader is hidden. Typing earlier
        // could reach a form not yet built from those parameters.
        waitUntil("the form") { server.log.any { it.contains("/formParams/") } && form.requireView().findViewById<View>(R.id.v_loader)!!.visibility == View.GONE }
        val send = form.requireView().findViewById<View>(R.id.btn_feedback_send)!!

        // The empty name is followed by focus moving to the e-mail field, and the name's error is
        // checked only after that.
        form.type(R.id.til_feedback_name, "")
        form.type(R.id.til_feedback_email, "anna@example.com")
        assertEquals("Заполните обязательные поля", form.field(R.id.til_feedback_name).error.toString())
        form.type(R.id.til_feedback_name, "Анна")
        form.type(R.id.til_feedback_phone, "+79161234567")
        form.type(R.id.til_feedback_region, "Москва")
        form.type(R.id.til_feedback_message, "Где мой заказ?")
        // Filling the name clears its error, yet send stays disabled because no channel has been
        // chosen yet.
        assertEquals(null, form.field(R.id.til_feedback_name).error)
        assertFalse(send.isEnabled)

        form.requireView().findViewById<View>(R.id.et_feedback_channel)!!.performClick()
        idle()
        // The sheet is a child of the form. single() fails if it is missing or shown twice.
        val sheet = form.childFragmentManager.fragments.filterIsInstance<FeedbackBottomSheet>().single().requireView()
        val channels = sheet.findViewById<RecyclerView>(R.id.rv_feedback_channels)!!.rows()
        // Three channels are offered and the second is picked. Its label, Delivery, appears in the
        // channel field, and it is sent as delivery in TYPE_MESSAGE.
        assertEquals(3, channels.size)
        channels[1].findViewById<View>(R.id.rb_item)!!.performClick()
        sheet.findViewById<View>(R.id.btn_feedback_channels_ready)!!.performClick()
        idle()
        assertEquals("Delivery", form.field(R.id.til_feedback_channel).editText!!.text.toString())
        assertTrue(send.isEnabled)

        form.requireView().findViewById<View>(R.id.btn_feedback_attach_file)!!.performClick()
        val activity = form.requireActivity()
        // Robolectric records the picker launch instead of starting it. The recorded intent is
        // then answered with RESULT_OK and DOCUMENT as data, as a picker would answer.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(DOCUMENT))
        idle()
        // One row in the attachments list shows the picked document was taken in through its URI.
        assertEquals(1, form.requireView().findViewById<RecyclerView>(R.id.rv_feedback_attach_files)!!.adapter!!.itemCount)

        send.performClick()
        // Waits on the server's store rather than the UI, because sending completes
        // asynchronously.
        waitUntil("the form to be sent") { server.store.formSubmissions.isNotEmpty() }
        // single() requires exactly one upload. Its id is what the submission must carry in the
        // attachment field.
        val upload = server.store.uploads.values.single()
        assertEquals("order.pdf", upload.name)
        val sent = server.store.formSubmissions.single()
        // The map must match exactly, so an extra or missing field fails. The attachment key is
        // written as the store records it, with the upload's id as its value.
        assertEquals(
            mapOf("CUSTOMER_NAME" to "Анна", "CUSTOMER_EMAIL" to "anna@example.com", "CUSTOMER_PHONE" to "+79161234567",
                "CUSTOMER_CITY" to "Москва", "TEXT" to "Где мой заказ?", "TYPE_MESSAGE" to "delivery", "ATTACHMENT_FILE][0" to upload.id),
            sent.fields
        )
    }
}
