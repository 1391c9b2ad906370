/*
 * Shows the FTP log list from a LogViewModel and lets the user clear it, toggle auto-scroll and
 * switch logging. onCreateView wires the list, adapter and controls, then observes the logs. Each
 * update submits the list, shows the blank view when it is empty, and scrolls to the end if the
 * list was already at the bottom or auto-scroll is checked. The logging switch saves its state to
 * preferences and tells the FTP service if one is returned.
 */
package app.ui2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.switchmaterial.SwitchMaterial

import data.ServiceRegistry

import le.FtpLog

import net.xnano.android.ftpserver.MainApplication
import net.xnano.android.ftpserver.R

import util.PrefsHelper

import we.LogViewModel

class LogFragment : BaseClickFragment() {

    private lateinit var viewModel: LogViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        log.debug("onCreateView")
        val rootView = inflater.inflate(R.layout.fragment_log, container, false)

        // Scoped to the activity, so fragments of the same activity share this view model
        // instance.
        viewModel = ViewModelProvider(requireActivity()).get(LogViewModel::class.java)

        validateView(rootView)

        // RecyclerView
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view_log)
        val linearLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addItemDecoration(
            DividerItemDecoration(recyclerView.context, linearLayoutManager.orientation)
        )

        // Both row callbacks are empty, so tapping or deleting a single entry does nothing here.
        val adapter = LogAdapter(requireContext(), { _, _ -> }, { _, _ -> })
        recyclerView.adapter = adapter

        // Auto scroll checkbox
        val checkBox = rootView.findViewById<MaterialCheckBox>(R.id.checkbox_auto_scroll)
        // Only checking the box scrolls right away; later updates read the box directly in
        // onLogsChanged.
        checkBox.setOnCheckedChangeListener { button, isChecked -> onAutoScrollChanged(recyclerView, adapter, button, isChecked) }

        // Clear all button
        rootView.findViewById<View>(R.id.button_clear_all).setOnClickListener { view -> onClearClicked(view) }

        // Auto delete message
        val textViewMsg = rootView.findViewById<TextView>(R.id.text_view_auto_delete_msg)
        // The registry deletes the oldest entries past this number.
        textViewMsg.text = getString(R.string.msg_log_auto_delete_when_reach, ServiceRegistry.MAX_LOGS)

        // Blank view is shown while there are no logs
        val blankView = rootView.findViewById<View>(R.id.text_view_blank)
        // Observing with viewLifecycleOwner ties updates to the view's lifetime rather than the
        // fragment's.
        viewModel.logs().observe(viewLifecycleOwner
        ) { logs -> onLogsChanged(linearLayoutManager, adapter, blankView, checkBox, recyclerView, logs) }

        val logSwitch = rootView.findViewById<SwitchMaterial>(R.id.switch_sftp_log)
        // Setting isChecked before adding the listener keeps this initial load from writing the
        // preference back.
        logSwitch.isChecked = PrefsHelper.getBoolean(requireContext(), "xnano.ftpserver.FtpLogEnable", false)
        logSwitch.setOnCheckedChangeListener { button, isChecked -> onLogEnableChanged(button, isChecked) }

        return rootView
    }

    private fun onAutoScrollChanged(
        recyclerView: RecyclerView,
        adapter: LogAdapter,
        button: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            // Posting defers the scroll until after the current layout pass.
            recyclerView.post { scrollToBottom(adapter, recyclerView) }
        }
    }

    private fun scrollToBottom(adapter: LogAdapter, recyclerView: RecyclerView) {
        recyclerView.scrollToPosition(adapter.itemCount - 1)
    }

    private fun onClearClicked(view: View) {
        // Only the OK action has a listener, and it clears through the view model.
        showConfirmDialog(R.string.app_name, R.string.msg_log_clear_confirmation, android.R.string.ok,
            { dialog: DialogInterface, i: Int -> clearLogs(dialog, i) }, android.R.string.cancel, null)
    }

    private fun clearLogs(di: DialogInterface, i: Int) {
        viewModel.clear()
    }

    private fun onLogsChanged(
        layoutManager: LinearLayoutManager,
        adapter: LogAdapter,
        view: View,
        box: MaterialCheckBox,
        recyclerView: RecyclerView,
        list: List<FtpLog>
    ) {
        // Read before submitting because submitting changes itemCount: with 10 rows and row 9
        // visible, atBottom is true, so when 11 arrive the list scrolls to row 10.
        val atBottom = layoutManager.findLastVisibleItemPosition() == adapter.itemCount - 1
        adapter.submitList(list) {
            if (atBottom || box.isChecked) {
                recyclerView.post { scrollToBottom(adapter, recyclerView) }
            }
        }
        // Uses the incoming list, so the blank view can switch before the differ finishes applying
        // it.
        view.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE
    }

    private fun onLogEnableChanged(button: CompoundButton, enabled: Boolean) {
        PrefsHelper.putBoolean(requireContext(), "xnano.ftpserver.FtpLogEnable", enabled)
        // getFtpService may return null, and the preference above is saved either way.
        val service = (appContext as MainApplication).getFtpService()
        service?.setLogEnabled(enabled)
    }
}
