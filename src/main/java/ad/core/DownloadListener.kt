/*
 * Receives an app download's progress events with the total and completed counts, the URL and the
 * file path. Finish carries only the completed count, and install only the URL and the path.
 */
package ad.core

interface DownloadListener {
    fun onDownloadStart(downloadLength: Long, completedLength: Long, downloadUrl: String?, filePath: String?)
    fun onDownloadUpdate(downloadLength: Long, completedLength: Long, downloadUrl: String?, filePath: String?)
    fun onDownloadPause(downloadLength: Long, completedLength: Long, downloadUrl: String?, filePath: String?)
    fun onDownloadFinish(completedLength: Long, downloadUrl: String?, filePath: String?)
    fun onDownloadFail(downloadLength: Long, completedLength: Long, downloadUrl: String?, filePath: String?)
    fun onInstalled(downloadUrl: String?, filePath: String?)
}
