package com.solroto.adsdk.provider

import com.solroto.adsdk.AdLoader
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun loadAdFlow(
    producer: ProducerScope<StrategyEvents.StrategyEvent>
) {
    // Fails before the first request is made.
    val posIds: Array<String> = throw NullPointerException()
    for (posId in posIds) {
        AdLoader.load(posId, LoadAdCallback(producer, posId))
    }
    producer.awaitClose()
}
