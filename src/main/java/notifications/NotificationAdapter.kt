package notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NotificationItemBinding
import app.format.toLongDateString
import ru.eltalin.obbevex.domain.models.notification.Notification

class NotificationAdapter : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {
    private var items = listOf<Notification>()

    class NotificationViewHolder(val binding: NotificationItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(newItems: List<Notification>?) {
        // A null list is treated as empty, so the adapter shows no rows.
        items = newItems ?: listOf()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        bindNotification(holder = holder, position = position)
    }

    private fun bindNotification(holder: NotificationViewHolder, position: Int) {
        val notification = items[position]

        // The indicator shows only when unread is exactly true; null parameters or null unread
        // hide it.
        holder.binding.indicator.visibility = if (notification.parameters?.unread == true) View.VISIBLE else View.GONE
        holder.binding.titleText.setText(notification.title)
        holder.binding.dateText.setText(notification.parameters?.messageDateCreate?.toLongDateString())
        holder.binding.descText.setText(notification.body)
        // Deferred until after layout, because lineCount is 0 before the TextView has been laid
        // out.
        holder.binding.descText.post {
            updateExpandButton(holder)
        }
    }

    companion object {
        // Collapses long descriptions and shows a button that expands them to full length
        private fun updateExpandButton(holder: NotificationViewHolder) {
            val maxLines = 6
            val text = holder.binding.descText
            val button = holder.binding.rollText
            val lineCount = text.lineCount

            // Exactly six lines still counts as short and gets no button.
            if (lineCount > maxLines) {
                button.visibility = View.VISIBLE
                text.maxLines = maxLines
            } else {
                button.visibility = View.GONE
            }

            // The listener is set again on every bind, so a recycled holder expands using its
            // current text's line count.
            button.setOnClickListener {
                text.maxLines = lineCount
                button.visibility = View.GONE
            }
        }
    }
}
