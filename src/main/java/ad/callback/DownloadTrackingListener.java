/*
 * Relays download events for one ad to up to three places: the ad's own AdEventAdapter, the
 * statistics and tracking services, and the optional global RealAd.downloadCallback. Start,
 * finish, fail and install each write a debug line, record a statistics event keyed by the ad's
 * code id, send a tracking event with code id, platform and placement id, and notify the adapter.
 * Pause and update only reach the global callback. The global callback is read again on every
 * event, so one registered or cleared mid-download takes effect for that download's next event.
 */
package ad.callback;

import ad.core.DownloadListener;
import ad.model.AdInfo;
import ads.util.DebugLog;
import app.ad.util.AdUtils;
import app.format.TextFormat;
import cn.solroto.api.TrackHelper;
import cn.solroto.api.model.TrackEventParam;
import cn.solroto.statistics.StatisticsManager;
import com.solroto.adsdk.RealAd;

public final class DownloadTrackingListener implements DownloadListener {

    /**
     * Supplies placementId, codeId and platform to every tracking call and is passed unchanged to
     * each callback.
     */
    public final AdInfo adInfo;
    public final AdEventAdapter listener;

    public DownloadTrackingListener(AdInfo adInfo, AdEventAdapter listener) {
        AdUtils.decodeBase64Utf8("");
        AdUtils.decodeBase64Utf8("");
        this.adInfo = adInfo;
        this.listener = listener;
    }


    @Override
    public void onDownloadFail(long downloadLength, long completedLength, String downloadUrl, String filePath) {
        // The adapter is told first here, so an exception it throws skips the logging, tracking
        // and global callback below; the adapter's form takes no lengths.
        listener.onDownloadFailed(adInfo, downloadUrl, filePath);

        DebugLog.logDebug(AdUtils.decodeBase64Utf8("") + downloadUrl + AdUtils.decodeBase64Utf8("") + filePath);

        String pid = adInfo.placementId;
        String code = adInfo.codeId;
        int pt = adInfo.getPlatform();

        StatisticsManager.INSTANCE.onEvent(TextFormat.newBuilder(code).append(AdUtils.decodeBase64Utf8("")).toString());

        TrackHelper.INSTANCE.trackEvent(
                TrackEventParam.ad(AdUtils.decodeBase64Utf8(""), code, pt, null, null, pid));

        // Copying the static into a local before the null check keeps a concurrent clear from
        // turning the later call into a NullPointerException.
        DownloadCallback downloadCallback = RealAd.downloadCallback;
        if (downloadCallback != null) {
            downloadCallback.onDownloadFailed(adInfo, downloadLength, completedLength, downloadUrl, filePath);
        }
    }

    @Override
    public void onDownloadFinish(long completedLength, String downloadUrl, String filePath) {
        DebugLog.logDebug(AdUtils.decodeBase64Utf8("") + downloadUrl + AdUtils.decodeBase64Utf8("") + filePath);
        listener.onDownloadFinished(adInfo, completedLength, downloadUrl, filePath);
        String pid = adInfo.placementId;
        String code = adInfo.codeId;
        int pt = adInfo.getPlatform();

        StatisticsManager.INSTANCE.onEvent(TextFormat.newBuilder(code).append(AdUtils.decodeBase64Utf8("")).toString());

        TrackHelper.INSTANCE.trackEvent(
                TrackEventParam.ad(AdUtils.decodeBase64Utf8(""), code, pt, null, null, pid));

        DownloadCallback downloadCallback = RealAd.downloadCallback;
        if (downloadCallback != null) {
            downloadCallback.onDownloadFinished(adInfo, completedLength, downloadUrl, filePath);
        }
    }

    /**
     * Pause and update produce no adapter, statistics or tracking call, so frequent progress
     * updates add no events.
     */
    @Override
    public void onDownloadPause(long downloadLength, long completedLength, String downloadUrl, String filePath) {
        DownloadCallback downloadCallback = RealAd.downloadCallback;
        if (downloadCallback != null) {
            downloadCallback.onDownloadPaused(adInfo, downloadLength, completedLength, downloadUrl, filePath);
        }
    }

    @Override
    public void onDownloadStart(long downloadLength, long completedLength, String downloadUrl, String filePath) {

        DebugLog.logDebug(AdUtils.decodeBase64Utf8("") + downloadUrl + AdUtils.decodeBase64Utf8("") + filePath);

        String pid = adInfo.placementId;
        String code = adInfo.codeId;
        int pt = adInfo.getPlatform();

        StatisticsManager.INSTANCE.onEvent(TextFormat.newBuilder(code).append(AdUtils.decodeBase64Utf8("")).toString());

        TrackHelper.INSTANCE.trackEvent(
                TrackEventParam.ad(AdUtils.decodeBase64Utf8(""), code, pt, null, null, pid));

        // Unlike fail and install, the adapter hears of the start only after statistics and
        // tracking are sent, and completedLength is not passed to it.
        listener.onDownloadStarted(adInfo, downloadLength, downloadUrl, filePath);
        DownloadCallback downloadCallback = RealAd.downloadCallback;
        if (downloadCallback != null) {
            downloadCallback.onDownloadStarted(adInfo, downloadLength, completedLength, downloadUrl, filePath);
        }
    }

    @Override
    public void onDownloadUpdate(long downloadLength, long completedLength, String downloadUrl, String filePath) {
        DownloadCallback downloadCallback = RealAd.downloadCallback;
        if (downloadCallback != null) {
            downloadCallback.onDownloadUpdated(adInfo, downloadLength, completedLength, downloadUrl, filePath);
        }
    }

    @Override
    public void onInstalled(String downloadUrl, String filePath) {
        listener.onInstalled(adInfo, downloadUrl, filePath);
        DebugLog.logDebug(AdUtils.decodeBase64Utf8("") + downloadUrl + AdUtils.decodeBase64Utf8("") + filePath);
        String pid = adInfo.placementId;
        String code = adInfo.codeId;
        int pt = adInfo.getPlatform();

        StatisticsManager.INSTANCE.onEvent(TextFormat.newBuilder(code).append(AdUtils.decodeBase64Utf8("")).toString());

        TrackHelper.INSTANCE.trackEvent(
                TrackEventParam.ad(AdUtils.decodeBase64Utf8(""), code, pt, null, null, pid));

        DownloadCallback downloadCallback = RealAd.downloadCallback;
        if (downloadCallback != null) {
            downloadCallback.onInstalled(adInfo, downloadUrl, filePath);
        }
    }
}
