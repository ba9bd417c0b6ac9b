package com.app.common

import functions.Consumer

object ErrorConsumer : Consumer<Throwable> {
    override fun accept(obj: Throwable) {
        obj.printStackTrace()
    }
}
