/*
 * After thirty seconds, cancels scope unless it has already stopped, which bounds how long loading
 * may run.
 */
package com.solroto.adsdk.provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun loadAdTimeout(scope: CoroutineScope) {
    delay(30000)
    if (scope.isActive) {
        scope.cancel()
    }
}
