/*
 * RecyclerView adapter over a list of content URIs. setItems replaces the whole list and redraws
 * it. Each bind asks the ContentResolver for the URI's MIME type: image types are shown in the
 * image view through loadUri, and others show a display name from a query, or the URI's last path
 * segment. The remove button passes its row's URI to the listener set through
 * setOnRemoveClickListener.
 */
package attachments

import android.annotation.SuppressLint
import android.net.Uri
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AttachItemBinding
import app.ui.ext.ImageViewExtensionsKt

/**
 * The attachments of a form (content URIs): a picture shows itself, any other file its name; each
 * has a button that removes it.
 */
class AttachmentsAdapter : RecyclerView.Adapter<AttachmentsAdapter.AttachViewHolder>() {

    private var items = listOf<Uri>()
    private var onRemoveClickListener: ((Uri) -> Unit)? = null

    class AttachViewHolder(val binding: AttachItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnRemoveClickListener(listener: (Uri) -> Unit) {
        onRemoveClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<Uri>?) {
        // Null is treated as an empty list rather than failing.
        items = newItems.orEmpty()
        // The whole list is redrawn, because old and new items are not compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AttachViewHolder(AttachItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: AttachViewHolder, position: Int) {
        val uri = items[position]
        val resolver = holder.itemView.context.contentResolver
        // getType can return null, for example for an unknown URI, and that counts as not an
        // image; image/png and image/jpeg both count as images.
        val isImage = resolver.getType(uri)?.startsWith("image/") == true
        with(holder.binding) {
            // Each view is nullable in the binding, so a view that is absent is skipped by the ?.
            // calls.
            imageView?.visibility = if (isImage) View.VISIBLE else View.GONE
            docText?.visibility = if (isImage) View.GONE else View.VISIBLE
            if (isImage) {
                imageView?.let { ImageViewExtensionsKt.loadUri(it, uri, null, null, false) }
            } else {
                // Queries only DISPLAY_NAME, and use closes the cursor. A null cursor, an empty
                // cursor or a null name all fall back to lastPathSegment, which may itself be
                // null.
                docText?.text = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                    if (it.moveToFirst()) it.getString(0) else null
                } ?: uri.lastPathSegment
            }
            // Captures this row's uri. The listener field is read at click time, so a listener set
            // after binding still takes effect.
            deleteButton?.setOnClickListener { onRemoveClickListener?.invoke(uri) }
        }
    }
}
