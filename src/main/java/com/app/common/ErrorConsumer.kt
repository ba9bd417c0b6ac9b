/*
 * Prints each Throwable it receives, and execution goes on.
 */
package com.app.common

import androidx.core.util.Consumer

object ErrorConsumer : Consumer<Throwable> {
    override fun accept(obj: Throwable) {
        obj.printStackTrace()
    }
}
