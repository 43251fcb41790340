/*
 * Shows a list of image URLs in a RecyclerView, binding each row to one URL with a default
 * drawable. setImages replaces the whole list and rebinds every row. The click listener is read
 * only when a tap happens, so it may be set before or after the images.
 */
package reviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReviewImageItemBinding
import app.ui.ext.loadUrl
import su.ias.obbevex.R

/** A review's photos in a row; a tap hands all the photos and the tapped one's index on. */
class ReviewImagesAdapter : RecyclerView.Adapter<ReviewImagesAdapter.ViewHolder>() {

    class ViewHolder(val binding: ReviewImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var images: List<String> = emptyList()
    private var imageClickListener: ((List<String>, Int) -> Unit)? = null

    fun setOnImageClickListener(listener: (List<String>, Int) -> Unit) {
        imageClickListener = listener
    }

    fun setImages(images: List<String>?) {
        // A null list is stored as empty, so getItemCount returns 0 rather than failing.
        this.images = images ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ReviewImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.ivReviewImage.loadUrl(images[position], R.drawable.ic_default_image)
        // images is read when the row is tapped, while position is fixed at bind time; setImages
        // rebinds every row, which keeps the two in step.
        holder.binding.root.setOnClickListener { imageClickListener?.invoke(images, position) }
    }
}
