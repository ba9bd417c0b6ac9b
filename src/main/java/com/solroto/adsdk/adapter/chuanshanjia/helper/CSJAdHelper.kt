/*
 * Initializes TTAdSdk with a fixed config built from the given app id and the app name resource.
 * The initialized flag is set by SdkInitCallback only after a successful init. Until then,
 * including after a failure or while an earlier init is still running, calling init again starts
 * another initialization.
 */
package com.solroto.adsdk.adapter.chuanshanjia.helper

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.who.prcb.lucky.R

internal object CSJAdHelper {

    /**
     * sdk是否初始化
     */
    var initialized = false

    /**
     * 初始化sdk
     */
    private fun initSdk(context: Context, appId: String, callback: () -> Unit = {}) {
        // On the already-initialized path the callback still runs, so callers continue as if init
        // had just finished.
        if (initialized) {
            callback.invoke()
            return
        }
        val ttAdConfig = TTAdConfig.Builder()
            .appId(appId)
            .appName(context.getString(R.string.app_name))
            .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
            .allowShowNotify(true) //是否允许sdk展示通知栏提示
            .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
            .supportMultiProcess(false) //是否支持多进程，true支持
            .apply {
                directDownloadNetworkType(4, 3, 5, 1)//允许直接下载的网络状态集合
            }
            .build()

        // The callback is wrapped so that it runs only after the SDK reports success.
        TTAdSdk.init(context, ttAdConfig, SdkInitCallback(callback))
    }

    /**
     * 初始化
     */
    fun init(context: Context, appId: String) {
        initSdk(context, appId)
    }

}
