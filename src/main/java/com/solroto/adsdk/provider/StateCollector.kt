package com.solroto.adsdk.provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class StateCollector(private val scope: CoroutineScope) : FlowCollector<StrategyEvents.StrategyEvent> {

    override suspend fun emit(value: StrategyEvents.StrategyEvent) {
        if (scope.isActive) {
            // No handler is attached for any event, so each one fails.
            when (value) {
                is StrategyEvents.StrategyEvent.ListenerEvent -> {
                    throw NullPointerException()
                }

                is StrategyEvents.StrategyEvent.DataEvent -> {
                    throw NullPointerException()
                }

                is StrategyEvents.StrategyEvent.ClickEvent -> {
                    throw NullPointerException()
                }
            }
        }
    }
}
