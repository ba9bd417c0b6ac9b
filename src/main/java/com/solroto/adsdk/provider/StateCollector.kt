/*
 * Turns strategy events into outcomes: a loaded ad is kept and reported as true, an error is
 * reported as false, and a close drops the ad and cancels the scope.
 */
package com.solroto.adsdk.provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

internal class StateCollector(private val scope: CoroutineScope, private val cb: (Boolean) -> Unit) : FlowCollector<StrategyEvents.StrategyEvent> {

    override suspend fun emit(value: StrategyEvents.StrategyEvent) {
        // Once scope is inactive, later events are skipped, so nothing is kept and cb is not
        // called after a close.
        if (scope.isActive) {
            when (value) {
                is StrategyEvents.StrategyEvent.LoadedEvent -> {
                    MadStrategyProvider.keep(value.adInfo)
                    cb(true)
                }

                is StrategyEvents.StrategyEvent.ErrorEvent -> {
                    cb(false)
                }

                is StrategyEvents.StrategyEvent.CloseEvent -> {
                    MadStrategyProvider.drop(value.adInfo)
                    scope.cancel()
                }
            }
        }
    }
}
