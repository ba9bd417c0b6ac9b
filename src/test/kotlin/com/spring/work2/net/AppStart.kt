package com.spring.work2.net

import cn.solroto.api.HeaderInterceptor
import com.who.prcb.lucky.server.AppServer
import org.robolectric.RuntimeEnvironment

/** A fresh process of the app (no headers in memory) started against a fresh server stand-in. */
fun startAppWithServer() {
    AppServer.start()
    HeaderInterceptor.headers.clear()
    startWorkApi(RuntimeEnvironment.getApplication())
}
