package com.solroto.withdraw

import android.os.Looper
import api.WithdrawApi
import org.robolectric.Shadows.shadowOf
import sdk.WithdrawSdk
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation

/** A withdraw API registered in WithdrawSdk for the module's tests: records each call, answers from [answers]. */
object FakeWithdrawApi {
    val calls = mutableListOf<Pair<String, List<Any?>>>()
    val answers = mutableMapOf<String, Any?>()

    fun install() {
        calls.clear()
        answers.clear()
        WithdrawSdk.api = Proxy.newProxyInstance(WithdrawApi::class.java.classLoader, arrayOf(WithdrawApi::class.java)) { _, method, args ->
            calls += method.name to args.orEmpty().filter { it !is Continuation<*> }
            answers[method.name] ?: when (method.returnType) {
                Int::class.javaPrimitiveType -> 0
                Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as WithdrawApi
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
