/*
 * Lifecycle callbacks that act only when an activity whose class name contains FlashActivity is
 * created. They send a push feedback message for the intent that opened it. The other lifecycle
 * hooks do nothing.
 */
package com.app.common

import app.ad.util.AdUtils
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.igexin.sdk.PushManager
import java.math.BigInteger
import java.security.MessageDigest
import java.util.UUID

class FlashActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        val className = activity.javaClass.name
        // The substring match is case-sensitive, so any class name containing this text qualifies.
        if (className.contains("FlashActivity", false)) {
            val intent = activity.intent
            try {
                val taskIdKey = AdUtils.decodeBase64Utf8("")
                val taskId = intent.getStringExtra(taskIdKey)
                val actionIdKey = AdUtils.decodeBase64Utf8("")
                val actionId = intent.getStringExtra(actionIdKey)
                val appId = PushManager.getInstance().getClientid(activity)

                // Joins the task id, the push client id and a random UUID with some characters
                // removed, so each launch produces a new message id.
                val sb = "$taskId$appId${UUID.randomUUID().toString().replace(AdUtils.decodeBase64Utf8(""), "")}"
                val algorithm = AdUtils.decodeBase64Utf8("")
                val md = MessageDigest.getInstance(algorithm)
                // Signum 1 keeps the digest positive. The hex form drops leading zeros, so its
                // length can vary.
                val hash = BigInteger(1, md.digest(sb.toByteArray())).toString(16)
                // A missing action id skips the report. A non-numeric one throws, and the catch
                // absorbs it along with any push SDK failure.
                actionId?.toInt()?.apply {
                    PushManager.getInstance().sendFeedbackMessage(activity, taskId, hash, this)
                }
            } catch (error: Throwable) {
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
