package com.solroto.adsdk.provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun loadAdRetry(scope: CoroutineScope) {
    delay(2000)
    if (scope.isActive) {
        // Nothing is attached to handle the retry, so this always fails.
        throw NullPointerException()
    }
}
