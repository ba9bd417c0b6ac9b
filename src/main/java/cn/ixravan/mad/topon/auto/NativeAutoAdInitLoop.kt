package cn.ixravan.mad.topon.auto

import android.content.Context
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.delay

internal suspend fun Context.nativeAutoAdInitLoop() {
    while (true) {
        // Checked every 5 seconds; acts only for a ComponentActivity at least RESUMED, and only
        // while the shared flag is unset.
        if (this is androidx.activity.ComponentActivity && this.lifecycle.currentState.isAtLeast(
                Lifecycle.State.RESUMED
            )
            && !AutoAdScope.initialized
        ) {
            // The flag is set before the throw, so later passes skip this branch.
            AutoAdScope.initialized = true
            // Fails the same way as reading an uninitialized lateinit `context` property
            throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
        }
        delay(5000)
    }
}
