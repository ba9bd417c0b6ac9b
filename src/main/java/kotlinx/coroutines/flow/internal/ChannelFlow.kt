@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("ChannelFlowUndispatchedKt")

package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ChannelFlowOperator<Any, Any>.collectWithContextUndispatched(flow: FlowCollector<Any>) {
    flowCollect(flow)
}
