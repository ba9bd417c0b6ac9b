package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ChannelFlowOperator<Any, Any>.collectWithContextUndispatched(flow: FlowCollector<Any>) {
    OooO(flow)
}
