/*
 * Sends a CloseEvent for adInfo and suspends until the channel accepts it.
 */
package com.solroto.adsdk.provider

import ad.model.AdInfo
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun sendAdClose(
    producer: ProducerScope<StrategyEvents.StrategyEvent>,
    adInfo: AdInfo
) {
    producer.send(StrategyEvents.StrategyEvent.CloseEvent(adInfo))
}
