/*
 * Forwards each ad load to MadStrategyProvider.loadAd with the matching AdType, so callers choose
 * a format by method instead of by enum. preloadAd takes the type directly and reports a Boolean
 * result, with a no-op listener by default. The object also holds global settings: a debug switch,
 * a shared download callback and a preloaded marker, none of which are set in this object.
 */
package com.solroto.adsdk

import ad.callback.DownloadCallback
import ad.callback.AdEventAdapter
import com.solroto.adsdk.model.AdType
import com.solroto.adsdk.provider.MadStrategyProvider

object RealAd {

    var debugEnabled: Boolean = false

    /**
     * 加载原生模板
     */
    fun loadNativeTemplateAd(codeId: String, loadListener: AdEventAdapter) {
        MadStrategyProvider.loadAd(codeId, AdType.NATIVE_TEMPLATE, loadListener)
    }

    /**
     * 加载插屏
     */
    fun loadInteractionAd(codeId: String, loadListener: AdEventAdapter) {
        MadStrategyProvider.loadAd(codeId, AdType.INTERACTION, loadListener)
    }

    /**
     * 加载开屏
     */
    fun loadSplashAd(codeId: String, loadListener: AdEventAdapter) {
        MadStrategyProvider.loadAd(codeId, AdType.SPLASH, loadListener)
    }

    /**
     * 加载激励视频
     */
    fun loadRewardVideoAd(codeId: String, loadListener: AdEventAdapter) {
        MadStrategyProvider.loadAd(codeId, AdType.REWARD_VIDEO, loadListener)
    }

    /**
     * 预加载
     */
    fun preloadAd(codeId: String, type: AdType, loadListener: (Boolean) -> Unit = {}) {
        MadStrategyProvider.preload(codeId, type, loadListener)
    }

    /**
     * 广告应用下载回调
     */
    @JvmField
    var downloadCallback: DownloadCallback? = null

    /**
     * 是否已经预加载
     */
    @JvmField
    var preloaded = false

}
