/*
 * Sends an ErrorEvent that carries the failing position id with the SDK error code and message.
 */
package com.solroto.adsdk.provider

import kotlinx.coroutines.channels.ProducerScope

internal suspend fun sendAdLoadError(
    producer: ProducerScope<StrategyEvents.StrategyEvent>,
    posId: String,
    errorCode: String,
    errorMsg: String
) {
    producer.send(StrategyEvents.StrategyEvent.ErrorEvent(posId, errorCode, errorMsg))
}
