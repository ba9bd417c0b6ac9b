/*
 * Keeps session and game values in the MMKV store work_cache, each property delegated to Stored
 * under a key equal to the property's name. A property's default fixes which MMKV type it is
 * stored as. isNewUser and needLogin both come from isNew equalling 1.
 */
package com.spring.work2.utils

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The session and game values the app keeps across restarts (MMKV, one key a property). */
object WorkCache {
    /**
     * A getter, so the store is looked up by id on every read and write; MMKV must be initialised
     * before the first access.
     */
    private val kv get() = MMKV.mmkvWithID("work_cache")

    var accessToken by Stored("")
    var hashId by Stored("")
    var isNew by Stored(0)
    var userId by Stored(0)
    var wxBound by Stored(false)
    var loginTime by Stored(0L)
    var wechatLoggedIn by Stored(false)
    var nickName by Stored("")
    var avatar by Stored("")
    var status by Stored(0)
    var loginSuc by Stored(false)
    var remainingHookNum by Stored(0)
    var lastRewardFishingNum by Stored(0)
    var balance by Stored("0")

    val isNewUser get() = isNew == 1

    /** A new user still has the new-user reward to claim. */
    val needLogin get() = isNewUser

    /** Signed in with WeChat. */
    fun isLogin() = wechatLoggedIn

    /**
     * The default picks the decode call: String, Int and Long map to their own methods and
     * anything else is taken as Boolean. For example, loginTime's 0L reads and writes a long under
     * the key loginTime.
     */
    private class Stored<T>(private val default: T) : ReadWriteProperty<Any, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): T = when (default) {
            is String -> kv.decodeString(property.name, default)
            is Int -> kv.decodeInt(property.name, default)
            is Long -> kv.decodeLong(property.name, default)
            else -> kv.decodeBool(property.name, default as Boolean)
        } as T

        /**
         * Dispatches on the value's runtime type, which matches getValue's choice because a
         * property's values share its default's type.
         */
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            when (value) {
                is String -> kv.encode(property.name, value)
                is Int -> kv.encode(property.name, value)
                is Long -> kv.encode(property.name, value)
                else -> kv.encode(property.name, value as Boolean)
            }
        }
    }
}
