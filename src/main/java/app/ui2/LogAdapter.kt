/*
 * Shows FTP log entries in a RecyclerView, with AsyncListDiffer computing list changes off the
 * main thread and the adapter binding each entry's username, time, coloured result and command
 * text. Row and delete clicks reach the two constructor callbacks by position, but only if that
 * position still exists in the current list. Data enters only through submitList, whose callback
 * runs once the new list is shown.
 */
package app.ui2

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView

import le.FtpLog

import net.xnano.android.ftpserver.R

class LogAdapter(
    private val context: Context,
    private val callback: (Int, FtpLog) -> Unit,
    private val deleteCallback: (Int, FtpLog) -> Unit
) : RecyclerView.Adapter<LogAdapter.LogViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val colorOk: Int
    private val colorFailed: Int

    private val diffCallback: DiffUtil.ItemCallback<FtpLog> = LogDiffCallback()
    /**
     * The differ owns the displayed list, and count, bind and click lookups all read
     * differ.currentList, so new data must go through submitList.
     */
    private val differ: AsyncListDiffer<FtpLog> = AsyncListDiffer(this, diffCallback)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Ids are row positions, so an entry's id changes once rows before it are added or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(viewHolder: LogViewHolder, position: Int) {
        val ftpLog = differ.currentList[position]
        viewHolder.usernameView.text = ftpLog.username()

        viewHolder.timeView.text = ftpLog.time()

        // Any non-zero result counts as success: 1 picks the ok format and 0 the failed one, and
        // either format receives resultCode.
        val result: Int = when (ftpLog.result() != 0) {
            true -> R.string.format_log_result_ok
            false -> R.string.format_log_result_failed
        }
        val resultTxt = context.getString(result, ftpLog.resultCode())
        viewHolder.resultView.text = resultTxt

        // Uses the same non-zero test as the text, so the colour matches the ok or failed wording.
        val color = when (ftpLog.result() != 0) {
            true -> colorOk
            false -> colorFailed
        }
        viewHolder.resultView.setTextColor(color)
        // commandView shows commandValue, while commandValueView gets command() inserted into the
        // format string.
        viewHolder.commandView.text = ftpLog.commandValue()

        val commandText = context.getString(R.string.format_log_command, ftpLog.command())
        viewHolder.commandValueView.text = commandText
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): LogViewHolder {
        val view = inflater.inflate(R.layout.adapter_log, viewGroup, false)
        // The clicked position selects the item; positions outside the list are ignored
        return LogViewHolder(view, { position -> differ.currentList.getOrNull(position)?.let { callback.invoke(position, it) } },
            { position -> differ.currentList.getOrNull(position)?.let { deleteCallback.invoke(position, it) } })
    }

    /**
     * The callback runs once the differ has committed this list, so itemCount already reflects it;
     * if a newer list is submitted first, it is not run.
     */
    fun submitList(data: List<FtpLog>, callback: () -> Unit) {
        differ.submitList(data) {
            callback.invoke()
        }
    }

    /**
     * Runs after the property initialisers above, so context is set; each colour is resolved once
     * and reused for every bind.
     */
    init {
        colorOk = ContextCompat.getColor(context, R.color.log_ok)
        colorFailed = ContextCompat.getColor(context, R.color.log_failed)
    }

    /**
     * Items match by id, and contents count as equal whenever ids match, so an entry that changes
     * under the same id is not rebound.
     */
    private class LogDiffCallback : DiffUtil.ItemCallback<FtpLog>() {

        override fun areContentsTheSame(oldLog: FtpLog, newLog: FtpLog): Boolean {
            return areItemsTheSame(oldLog, newLog)
        }

        override fun areItemsTheSame(oldLog: FtpLog, newLog: FtpLog): Boolean {
            return oldLog.id() == newLog.id()
        }

    }

    class LogViewHolder : RecyclerView.ViewHolder {

        val usernameView: MaterialTextView
        val timeView: MaterialTextView
        val resultView: MaterialTextView
        val commandView: MaterialTextView
        val commandValueView: MaterialTextView

        private val deleteButton: AppCompatImageButton
        private val onDeleteClick: (Int) -> Unit
        private val onItemClick: (Int) -> Unit

        constructor(itemView: View, callback: (Int) -> Unit, deleteCallback: (Int) -> Unit) : super(itemView) {
            usernameView = itemView.findViewById(R.id.text_view_username)
            timeView = itemView.findViewById(R.id.text_view_time)
            resultView = itemView.findViewById(R.id.text_view_result)
            commandView = itemView.findViewById(R.id.text_view_command)
            commandValueView = itemView.findViewById(R.id.text_view_command_value)

            deleteButton = itemView.findViewById(R.id.image_view)
            onItemClick = callback
            onDeleteClick = deleteCallback

            // Resolving selectableItemBackground with resolveRefs true yields the theme drawable's
            // resource id, which gives rows press feedback.
            val typedValue = TypedValue()
            val context = itemView.context
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
            itemView.setBackgroundResource(typedValue.resourceId)
            itemView.setOnClickListener { view -> this.notifyItemClick(view) }

            deleteButton.setOnClickListener { view: View -> this.notifyDeleteClick(view) }
        }

        /**
         * adapterPosition is -1 while the row is being removed or not yet laid out, and the
         * adapter's getOrNull lambda then drops the click.
         */
        private fun notifyItemClick(view: View) {
            onItemClick.invoke(adapterPosition)
        }

        private fun notifyDeleteClick(view: View) {
            onDeleteClick.invoke(adapterPosition)
        }

    }
}
