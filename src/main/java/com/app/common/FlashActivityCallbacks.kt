package com.app.common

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
        if (className.contains("FlashActivity", false)) {
            val ac = activity
            val intent = ac.intent
            try {
                val taskIdKey = OooOOo0.OooO0OO_2.OooOOO("")
                val taskId = intent.getStringExtra(taskIdKey)
                val actionIdKey = OooOOo0.OooO0OO_2.OooOOO("")
                val actionId = intent.getStringExtra(actionIdKey)
                val appId = PushManager.getInstance().getClientid(activity)

                val sb = "$taskId$appId${UUID.randomUUID().toString().replace(OooOOo0.OooO0OO_2.OooOOO(""), "")}"
                val algorithm = OooOOo0.OooO0OO_2.OooOOO("")
                val md = MessageDigest.getInstance(algorithm)
                val hash = BigInteger(1, md.digest(sb.toByteArray())).toString(16)
                actionId?.toInt()?.apply {
                    PushManager.getInstance().sendFeedbackMessage(ac, taskId, hash, this)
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
