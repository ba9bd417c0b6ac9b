/*
 * Waits two seconds, then calls retry only if scope is still active.
 */
package com.solroto.adsdk.provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun loadAdRetry(scope: CoroutineScope, retry: () -> Unit) {
    delay(2000)
    if (scope.isActive) {
        retry()
    }
}
