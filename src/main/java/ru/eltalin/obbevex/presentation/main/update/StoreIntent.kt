/*
 * Opens this app's own store listing. The Activity form tries the market scheme first and falls
 * back to the web listing; the Fragment form delegates to its host activity.
 */
package ru.eltalin.obbevex.presentation.main.update

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens the app's page in the store app, or in the browser when no store app is installed. */
fun Fragment.openStore() = requireActivity().openStore()

fun Activity.openStore() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        // Reached only when startActivity throws ActivityNotFoundException, meaning no installed
        // activity handles the market scheme.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}
