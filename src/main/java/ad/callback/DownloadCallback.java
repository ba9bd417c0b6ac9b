package ad.callback;

import ad.model.AdInfo;

public interface DownloadCallback {

    /**
     * It will be triggered when the download starts.
     */
    void onDownloadStarted(AdInfo ad, long downloadLength, long completedLength, String downloadUrl, String filePath);

    /**
     * It will be triggered when the download pauses.
     */
    void onDownloadPaused(AdInfo ad, long downloadLength, long completedLength, String downloadUrl, String filePath);

    /**
     * It will be triggered when the download progress updates.
     */
    void onDownloadUpdated(AdInfo ad, long downloadLength, long completedLength, String downloadUrl, String filePath);

    /**
     * It will be triggered when the download finishes.
     */
    void onDownloadFinished(AdInfo ad, long completedLength, String downloadUrl, String filePath);

    /**
     * It will be triggered when the download fails.
     */
    void onDownloadFailed(AdInfo ad, long downloadLength, long completedLength, String downloadUrl, String filePath);

    /**
     * It will be triggered when the downloaded app is installed.
     */
    void onInstalled(AdInfo ad, String downloadUrl, String filePath);
}
