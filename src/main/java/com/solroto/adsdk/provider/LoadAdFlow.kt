/*
 * Starts one load per position id, all feeding the same producer, then suspends in awaitClose so
 * callbacks can keep sending until the channel closes.
 */
package com.solroto.adsdk.provider

import com.solroto.adsdk.AdLoader
import com.solroto.adsdk.model.AdType
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun loadAdFlow(
    producer: ProducerScope<StrategyEvents.StrategyEvent>,
    posIds: Array<String>,
    type: AdType
) {
    for (posId in posIds) {
        AdLoader.load(posId, type, LoadAdCallback(producer, posId, type))
    }
    producer.awaitClose()
}
