package com.solroto.adsdk.provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

internal class StateCollector(private val scope: CoroutineScope, private val cb: (Boolean) -> Unit) : FlowCollector<StrategyEvents.StrategyEvent> {

    override suspend fun emit(value: StrategyEvents.StrategyEvent) {
        if (scope.isActive) {
            when (value) {
                is StrategyEvents.StrategyEvent.ListenerEvent -> {
                    MadStrategyProvider.keep(value.listener)
                    cb(true)
                }

                is StrategyEvents.StrategyEvent.DataEvent -> {
                    cb(false)
                }

                is StrategyEvents.StrategyEvent.ClickEvent -> {
                    MadStrategyProvider.drop(value.listener)
                    scope.cancel()
                }
            }
        }
    }
}
