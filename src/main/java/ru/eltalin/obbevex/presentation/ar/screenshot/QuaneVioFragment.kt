/*
 * Shows a screenshot file in a dialog with save, share and cancel buttons. onCreateDialog takes
 * the file from the view model's arguments, wires the buttons, and wraps the inflated layout in a
 * dialog with a transparent background. Saving copies the file into the public Downloads
 * directory. The outcome, success or error message, goes back to the caller as a fragment result
 * under the arguments' request key, and then the dialog closes. Sharing hands a content URI to a
 * chooser and grants read permission.
 */
package ru.eltalin.obbevex.presentation.ar.screenshot

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.app.ShareCompat.IntentBuilder
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import quanevio.QuaneVioBaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.binding.QuaneVioDialogBinding
import popup.MessagePopup
import su.ias.obbevex.R
import app.format.setOnDebouncedClick
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class QuaneVioFragment : QuaneVioBaseFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val screenshotData = viewModel.args.screenshot
        // setupActions touches binding first, so the lazy layout is inflated here, before setView
        // uses the same root.
        setupActions(screenshotData)
        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .setBackground(ColorDrawable(Color.TRANSPARENT))
            .create()
    }

    private val viewModel by viewModels<QuaneVioVM>()
    /**
     * Lazy, so the layout is inflated once and the same views serve both setupActions and the
     * dialog builder.
     */
    private val binding by lazy {
        QuaneVioDialogBinding.inflate(layoutInflater, null, false)
    }

    private fun getFileUri(screenshot: File): Uri = FileProvider.getUriForFile(
        requireContext(),
        ".obbevex",
        screenshot
    )

    private fun setupActions(screenshot: File) {
        // Make the preview as tall as the card is wide
        binding.ivQuaneVio.post {
            // Posted so the card has been laid out. Before layout its width is 0, which would give
            // the preview zero height.
            binding.ivQuaneVio.layoutParams.height = binding.cvQuaneVio.width
            binding.ivQuaneVio.setImageURI(Uri.fromFile(screenshot))
        }

        binding.btnQuaneVioSave.setOnDebouncedClick { saveToDownloads(screenshot) }
        binding.btnQuaneVioShare.setOnDebouncedClick { shareScreenshot(screenshot) }
        binding.btnQuaneVioCancel.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    private fun saveToDownloads(screenshot: File) {
        // The event is recorded before the copy starts, so it fires even when the copy fails.
        viewModel.notifyScreenshotSaved()
        try {
            val downloadsDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ).absolutePath
            // Keeps the screenshot's own name. An existing file with that name in Downloads is
            // truncated and overwritten by FileOutputStream.
            val downloaded = File(downloadsDir, screenshot.name)

            FileInputStream(screenshot).use { input ->
                FileOutputStream(downloaded).use { output ->
                    val buffer = ByteArray(1_024)
                    while (true) {
                        val bytesRead = input.read(buffer)
                        // read returns -1 at end of stream. For example, a 2,500-byte file is
                        // written as 1,024 + 1,024 + 452 bytes before the loop stops.
                        if (bytesRead <= 0) break
                        output.write(buffer, 0, bytesRead)
                    }
                }
            }
            showResult(
                MessagePopup.Args(
                    MessagePopup.Action.SUCCESS,
                    getString(R.string.dialog_ar_screenshot_save_success),
                    null
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // The exception's own message is preferred. The string resource is used only when that
            // message is null.
            showResult(
                MessagePopup.Args(
                    MessagePopup.Action.ERROR,
                    e.message ?: getString(R.string.dialog_ar_screenshot_save_error),
                    null
                )
            )
        }
    }

    private fun shareScreenshot(screenshot: File) {
        viewModel.notifyScreenshotShared()
        try {
            val uri = getFileUri(screenshot)
            val shareIntent = IntentBuilder(requireContext())
                .setType("image/jpg")
                .setSubject("Мебелон AR снимок экрана")
                .setStream(uri)
                .setChooserTitle("Поделиться")
                .createChooserIntent()
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // A failure here is only printed. No result is sent and the dialog stays open.
            startActivity(shareIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showResult(result: MessagePopup.Args) {
        // The same key names both the result request and the bundle entry that holds the Args, so
        // a listener reads the Args back with that key.
        val requestKey = viewModel.args.requestKey
        setFragmentResult(
            requestKey,
            bundleOf(requestKey to result)
        )
        // Dismissed only after the result is set, so the listener receives it even though the
        // dialog closes.
        dismiss()
    }
}
