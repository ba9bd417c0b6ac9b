package com.solroto.adsdk.provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun loadAdTimeout(scope: CoroutineScope) {
    delay(30000)
    if (scope.isActive) {
        // Nothing is attached to handle the timeout, so this always fails.
        throw NullPointerException()
    }
}
