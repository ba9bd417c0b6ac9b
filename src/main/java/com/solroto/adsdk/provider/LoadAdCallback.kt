/*
 * Turns ad SDK callbacks into strategy events on the producer channel: a completed load becomes
 * LoadedEvent, a removal becomes CloseEvent, and an error becomes ErrorEvent followed by a delayed
 * reload.
 */
package com.solroto.adsdk.provider

import ad.callback.AdEventAdapter
import ad.model.AdInfo
import com.solroto.adsdk.AdLoader
import com.solroto.adsdk.model.AdType
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal class LoadAdCallback(
    private val producer: ProducerScope<StrategyEvents.StrategyEvent>,
    private val posId: String,
    private val type: AdType
) : AdEventAdapter() {

    override fun onAdShow(adInfo: AdInfo) {
    }

    override fun removeFromParent(adInfo: AdInfo) {
        producer.launch {
            sendAdClose(producer = producer, adInfo = adInfo)
        }
    }

    override fun onAdClick(adInfo: AdInfo) {
    }

    /**
     * The callbacks cannot suspend, so each send runs in a coroutine launched on the producer;
     * after the error is reported, the same posId is reloaded with this callback, so failures
     * repeat every two seconds while the producer is active.
     */
    override fun onAdError(errorCode: String, errorMsg: String) {
        producer.launch {
            sendAdLoadError(
                producer = producer,
                posId = posId,
                errorCode = errorCode,
                errorMsg = errorMsg
            )
            loadAdRetry(producer) { AdLoader.load(posId, type, this@LoadAdCallback) }
        }
    }

    override fun onAdComplete(adInfo: AdInfo) {
        producer.launch {
            sendAdLoaded(producer = producer, adInfo = adInfo)
        }
    }
}
