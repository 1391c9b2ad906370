package we

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import data.ServiceRegistry

import le.FtpLog

/** The FTP commands that the running server logged. */
class LogViewModel : ViewModel() {

    fun logs(): LiveData<List<FtpLog>> = ServiceRegistry.getInstance().logs

    fun clear() = ServiceRegistry.getInstance().clearLogs()
}
