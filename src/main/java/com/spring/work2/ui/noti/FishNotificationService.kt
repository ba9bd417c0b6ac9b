/*
 * Shows and refreshes one ongoing, high-priority notification whose custom layout comes from a
 * fetched notice config and the withdraw page's fish counts. Both onCreate and each onStartCommand
 * call updateNotification, which launches a coroutine in the service's main-dispatcher scope.
 * onDestroy cancels that scope, so any refresh still in progress is abandoned. The coroutine
 * fetches the notice bean and the withdraw data, builds a launcher intent, and picks one of three
 * RemoteViews layouts by the bean's type. It posts under the fixed id 9990, so each refresh
 * replaces the previous notification.
 */
package com.spring.work2.ui.noti

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.settings.ActivityConfig
import cn.ixravan.mad.topon.AdUtils
import com.spring.work2.net.getWorkApi
import com.spring.work2.net.launcherApiEnsureLogin
import com.spring.work2.ui.withdraw.Work2WithdrawRepo
import com.who.prcb.lucky.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class FishNotificationService: Service() {

    /**
     * The service owns this scope, and cancelling it in onDestroy stops refresh coroutines
     * together with the service.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    companion object {
        // Registers the channel id that the builder uses below; this is only needed on API 26 and
        // above, where a notification posted to an unregistered channel is not shown.
        private fun Context.ensureNotificationChannel(){
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val channel = NotificationChannel("fish_ongoing_notification", "fish_notification", NotificationManager.IMPORTANCE_HIGH).apply {
                    description = ""
                }
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        updateNotification()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    /**
     * START_STICKY asks the system to restart the service after it is killed, and every start,
     * including a restart with a null intent, triggers another refresh.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        updateNotification()
        return Service.START_STICKY
    }

    /**
     * The service is only started, never bound, so binding returns no interface.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    private fun updateNotification(){
        scope.launch{
            // The notice result can be null, and a null bean later leaves the notification
            // unposted.
            val bean = launcherApiEnsureLogin {
                getWorkApi().getConfigNotice()
            }
            // This call is outside the try block below, so only failures from the remaining-count
            // step onward reach its catch.
            val pageData = Work2WithdrawRepo.withdrawPageData(null)
            val requireFishNum = pageData.requireFishCount
            val todayFishedNum = pageData.currentFishCount
            try {
                // The count is clamped at zero: required 10 and fished 3 gives 7, while required
                // 10 and fished 12 gives -2, which becomes 0.
                val remainingFish = (requireFishNum - todayFishedNum).coerceAtLeast(0)
                val notificationIntent = Intent(Intent.ACTION_MAIN)
                notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                val activityClass = ActivityConfig.activityProvider.getActivityClass()
                notificationIntent.component = ComponentName(this@FishNotificationService, activityClass)
                // NEW_TASK is needed because the activity is started from outside an activity
                // context.
                notificationIntent.flags = Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK
                notificationIntent.putExtra("noti_click", true)
                // With the fixed request code 1002, FLAG_UPDATE_CURRENT reuses the same
                // PendingIntent and replaces its extras on each refresh.
                val pendingIntent = PendingIntent.getActivity(
                    this@FishNotificationService, 1002, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // Type 1, 2 or 3 selects the layout; any other type, or a null bean, yields no
                // view. Only type 2 adds the remaining-fish text and a progress bar set to 90 out
                // of 100.
                val notiRemoteView = bean?.let {
                    when(it.type){
                        1 -> {
                            RemoteViews(packageName, R.layout.__work2_noti_layout_1).apply {
                                setTextViewText(R.id.descTextView, it.title)
                                setTextViewText(R.id.amountTextView, "¥${it.balance}")
                            }
                        }
                        2 -> {
                            RemoteViews(packageName, R.layout.__work2_noti_layout_2).apply {
                                setProgressBar(R.id.progressBar3, 100, 90, false)
                                setTextViewText(R.id.descTextView, it.title)
                                setTextViewText(R.id.countDescTextView, "再钓${remainingFish}条鱼就可以提现啦")
                                setTextViewText(R.id.descTextView, it.title)
                                setTextViewText(R.id.amountTextView, "¥${it.balance}")
                            }
                        }
                        3 -> {
                            RemoteViews(packageName, R.layout.__work2_noti_layout_3).apply {
                                setTextViewText(R.id.descTextView, it.title)
                                setTextViewText(R.id.descTextView, it.title)
                                setTextViewText(R.id.amountTextView, "¥${it.balance}")
                            }
                        }
                        else -> null
                    }
                }
                // Leaves the coroutine without posting anything when no layout was built.
                notiRemoteView?: return@launch
                ensureNotificationChannel()
                val builder = NotificationCompat.Builder(this@FishNotificationService, "fish_ongoing_notification")
                    .setSmallIcon(R.drawable.app_logo)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(pendingIntent)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setOngoing(true)
                    .setCustomContentView(notiRemoteView)
                val notification: Notification = builder.build()
                // 发送通知
                NotificationManagerCompat.from(this@FishNotificationService).notify(9990, notification)
                // The show event is tracked only after notify returns without throwing.
                AdUtils.trackEventWithDefaults("notice_show")
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

}
