/*
 * Binds each picture URL to a full-size image view, one RecyclerView item per URL. The dialog
 * fragment pages these items.
 */
package ru.eltalin.obbevex.presentation.main.images_dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FullImageItemBinding
import app.ui.ext.loadUrl
import su.ias.obbevex.R

/** The gallery's pages: each picture fills the screen and can be zoomed. */
class ImagesAdapter(
    private val images: List<String>
) : RecyclerView.Adapter<ImagesAdapter.ViewHolder>() {

    /**
     * Keeps the binding so onBindViewHolder can reach the image view.
     */
    class ViewHolder(val binding: FullImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(FullImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * Holders are reused, so every bind loads again, passing R.drawable.ic_default_image along
         * with the URL.
         */
        holder.binding.ivFullImage.loadUrl(images[position], R.drawable.ic_default_image)
    }

    override fun getItemCount(): Int = images.size
}
