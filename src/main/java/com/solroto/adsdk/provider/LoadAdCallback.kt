package com.solroto.adsdk.provider

import ad.callback.DownloadEventAdapter
import ad.model.AdInfo
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class LoadAdCallback(
    private val producer: ProducerScope<StrategyEvents.StrategyEvent>,
    private val posId: String
) : DownloadEventAdapter() {

    override fun onAdShow(adInfo: AdInfo) {
        throw NullPointerException()
    }

    override fun removeFromParent(adInfo: AdInfo) {
        throw NullPointerException()
    }

    override fun onAdClick(adInfo: AdInfo) {
        throw NullPointerException()
    }

    override fun onAdLoadError(errorCode: String, errorMsg: String) {
        producer.launch {
            sendAdLoadError(
                producer = producer,
                posId = posId,
                errorCode = errorCode,
                errorMsg = errorMsg
            )
        }
    }

    override fun onAdLoaded(adInfo: AdInfo) {
        producer.launch {
            sendAdLoaded(producer = producer, adInfo = adInfo)
        }
    }
}
