/*
 * Wraps the lazily built tracking API so that each call reports its outcome instead of throwing.
 * register saves the returned registration fields in ApiManager.kv and retries itself on failure,
 * keeping its attempt count in object-wide state that success or giving up resets. The other calls
 * reduce each response to a Boolean, false on any error.
 */
package cn.solroto.api.track

import android.util.Log
import cn.solroto.api.ApiManager
import cn.solroto.api.HeaderInterceptor
import cn.solroto.api.model.AppBatchItem
import cn.solroto.api.model.RegisterBean
import cn.solroto.api.model.TrackEventParam
import kotlinx.coroutines.delay
import app.ad.util.AdUtils.Companion.decodeBase64Utf8
import app.ad.util.AdUtils

object TrackApiClient {

    val mApi by lazy {
        ApiManager.create(
            ApiManager.trackBaseUrl!!, TrackApi::class.java
        )
    }

    /**
     * 注册自动重试三次
     */
    private var retryCount = 0

    /**
     * 注册
     */
    suspend fun register(): RegisterBean? {
        try {
            val model = mApi.register(HeaderInterceptor.buildHeaderBean()).data
            // A null data field skips saving but still counts as success: the counter resets and
            // null is returned with no retry.
            if (model != null) {
                ApiManager.kv.encode(
                    AdUtils.decodeBase64Utf8(""),
                    model.udid.orEmpty()
                )
                ApiManager.kv.encode(
                    AdUtils.decodeBase64Utf8(""),
                    model.bucket_id.orEmpty()
                )
                ApiManager.kv.encode(
                    AdUtils.decodeBase64Utf8(""),
                    model.activation_time.orEmpty()
                )
                ApiManager.kv.encode(
                    AdUtils.decodeBase64Utf8(""),
                    model.market_code
                )
                model.risk_level?.let {
                    ApiManager.kv.encode(
                        AdUtils.decodeBase64Utf8(""),
                        it
                    )
                }
                ApiManager.kv.encode(
                    ApiManager.getCacheKey(TrackRegister.forceRegister), true
                )
            }
            retryCount = 0
            return model
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.e(AdUtils.decodeBase64Utf8(""), AdUtils.decodeBase64Utf8(""), e)
            // Failures at counts 0, 1 and 2 each wait 200 ms and recurse, so the fourth failure in
            // a row gives up after four attempts in all.
            if (retryCount < 3) {
                delay(200)
                retryCount++
                return register()
            }
            retryCount = 0
            return null
        }
    }

    /**
     * 追踪
     */
    suspend fun trackEvent(param: TrackEventParam): Boolean {
        return try {
            val model = mApi.trackEvent(param).data
            model?.ok ?: false
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    suspend fun batchReport(list: MutableList<TrackEventParam>): Boolean {
        return try {
            // Every call that does not throw pauses one second before returning, whatever the
            // result; a thrown error returns false at once.
            val apiResult = mApi.batchReport(list)
            // Response code 400001 counts as success regardless of data; otherwise the data's ok
            // flag decides, and missing data means false.
            val ok = if (apiResult.code == 400001) {
                true
            } else {
                (apiResult.data)?.ok ?: false
            }
            // 这里等待一秒钟
            delay(1000)
            ok
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    suspend fun appBatch(list: List<AppBatchItem>): Boolean {
        return try {
            mApi.appBatch(list).data?.ok ?: false
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }


}
