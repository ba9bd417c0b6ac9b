/*
 * Collects strategy events with a StateCollector, which reports load success or failure through
 * cb.
 */
package com.solroto.adsdk.provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun collectStates(
    scope: CoroutineScope,
    flow: Flow<StrategyEvents.StrategyEvent>,
    cb: (Boolean) -> Unit
) {
    flow.collect(StateCollector(scope, cb))
}
