/*
 * Binds one task row of a list. It computes a completion percentage, highlights digit runs in the
 * text, and switches between a reward layout and a fishing layout based on the task type. Clicks
 * are logged through AdUtils, and actions are forwarded to the page host when it implements
 * TaskDialogActions. For fishing rows, a per-holder coroutine ticks a countdown once per second.
 * The coroutine is stored in jobs and cancelled on rebind or when the view detaches.
 */
package com.spring.work2.ui.task

import android.text.SpannableString
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ui.binding.ViewBindingItemBinder
import cn.solroto.api.model.TrackEventParam
import cn.ixravan.mad.topon.AdUtils
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.spring.work2.databinding.Work2ItemTaskBinding
import com.spring.work2.net.TaskInfoItemBean
import app.concurrent.CoroutineSupport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import kotlin.math.max
import app.lifecycle.SdkUtils

class Work2TaskItemBinder : ViewBindingItemBinder<TaskInfoItemBean, Work2ItemTaskBinding>() {

    // Countdown jobs keyed by the bound view holder's hash code.
    val jobs = mutableMapOf<Int, Job>()

    /**
     * Called for each bind, including rebinding a recycled holder to different data, so every view
     * state and listener is set again here.
     */
    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<Work2ItemTaskBinding>, data: TaskInfoItemBean) {
        val finishTimes = data.finishTimes ?: 0
        val askTimes = data.askTimes ?: 0
        // Missing counts read as 0, and askTimes 0 counts as complete. For example, finish 3 of 4
        // gives 75, while 5 of 4 is clamped to 100.
        val progress = ((
            if (askTimes > 0) finishTimes.toFloat() / askTimes.toFloat() else 1f
        ).coerceIn(0f, 1f) * 100).toInt()

        val isFish = data.type == 3

        holder.viewBinding.run {
            // Fishing rows show the title as is. Other rows get each digit run passed to SdkUtils
            // with the same color value and a 1.2 scale.
            tvTitle.text = if (isFish) {
                data.title
            } else {
                (data.title ?: "").let {
                    SpannableString.valueOf(it).apply {
                        val pattern: Pattern = Pattern.compile("[0-9]+")
                        val matcher = pattern.matcher(it)
                        while (matcher.find()) {
                            val matchedText = matcher.group()
                            SdkUtils.setForegroundColor(this, matchedText, -107949)
                            SdkUtils.setRelativeSize(this, matchedText, 1.2f)
                        }
                    }
                }
            }

            tvReward.text = (data.rewardShow ?: "").let {
                SpannableString.valueOf(it).apply {
                    val pattern: Pattern = Pattern.compile("[0-9]+")
                    val matcher = pattern.matcher(it)
                    while (matcher.find()) {
                        val matchedText = matcher.group()
                        SdkUtils.setForegroundColor(this, matchedText, -107949)
                        SdkUtils.setRelativeSize(this, matchedText, 1.2f)
                    }
                }
            }
            myProgressBar.progress = progress
            tvProgress.text = "$progress%"

            // Fishing rows hide the reward and progress views and show the fish images and
            // countdown instead.
            ivHongBao.isVisible = !isFish
            tvReward.isVisible = !isFish
            myProgressBar.isVisible = !isFish
            tvProgress.isVisible = !isFish

            tvTitle2.isVisible = isFish
            ivFish1.isVisible = isFish
            ivFish2.isVisible = isFish
            ivFish3.isVisible = isFish

            // Each button shows for one receiveStatus value (1, 2 or 3). Any other value hides all
            // three, and the go-fish button never shows on fishing rows.
            tvReceive.isVisible = data.receiveStatus == 1
            tvGoFish.isVisible = data.receiveStatus == 2 && !isFish
            tvDone.isVisible = data.receiveStatus == 3

            tvCountdown.isVisible = isFish

            tvCountdown.setOnClickListener {
                // While time remains, the click is only logged. At zero it is logged and the
                // host's goFish is called. A host without TaskDialogActions makes the call a
                // no-op.
                if ((data.countDown ?: 0) > 0) {
                    val param = mapOf("taskId" to data.id, "buttonName" to "倒计时")
                    val extra = Gson().toJson(param)
                    AdUtils.trackEventSimple(
                        event = "taskpage_button",
                        optExtra = TrackEventParam.OptExtra(System.currentTimeMillis(), extra = extra)
                    )
                } else {
                    val param = mapOf("taskId" to data.id, "buttonName" to "去钓鱼")
                    val extra = Gson().toJson(param)
                    AdUtils.trackEventSimple(
                        event = "taskpage_button",
                        optExtra = TrackEventParam.OptExtra(System.currentTimeMillis(), extra = extra)
                    )
                    (pageHost as? TaskDialogActions)?.goFish()
                }
            }

            tvGoFish.setOnClickListener {
                val param = mapOf("taskId" to data.id, "buttonName" to "去钓鱼")
                val extra = Gson().toJson(param)
                AdUtils.trackEventSimple(
                    event = "taskpage_button",
                    optExtra = TrackEventParam.OptExtra(System.currentTimeMillis(), extra = extra)
                )
                (pageHost as? TaskDialogActions)?.goFish()
            }

            tvReceive.setOnClickListener {
                (pageHost as? TaskDialogActions)?.receiveTaskReward(data)
            }

            if (isFish) {
                // Stops the loop started by an earlier bind of this holder. Otherwise two loops
                // would both decrement the bean and write to the same text view.
                jobs[holder.hashCode()]?.cancel()
                // Ticks the countdown down once per second while the row is bound and the list's
                // page shows its view.
                jobs[holder.hashCode()] = (pageHost as Fragment).viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    while (true) {
                        // The decrement is written back into the bean, so remaining time survives
                        // rebinds. The first tick runs right away, so 65 shows as 64 before the
                        // first delay. At 0 the loop keeps running and shows the go-fish text.
                        data.countDown = max((data.countDown ?: 0) - 1, 0)
                        tvCountdown.text =
                            if ((data.countDown ?: 0) > 0) {
                                val millis = (data.countDown ?: 0) * 1000L
                                "${CoroutineSupport.formatMinute(millis)}:${CoroutineSupport.formatSecond(millis)}"
                            } else "去钓鱼"
                        delay(1000L)
                    }
                }
                // Entries are image sources for up to three fish, and any extras are ignored.
                // split always returns at least one element, so an empty rewardShow passes one
                // empty string to ivFish1.
                val fishImageList = (data.rewardShow ?: "").split(",")
                if (fishImageList.isNotEmpty()) {
                    AdUtils.loadImage(ivFish1, fishImageList[0])
                }
                if (fishImageList.size > 1) {
                    AdUtils.loadImage(ivFish2, fishImageList[1])
                }
                if (fishImageList.size > 2) {
                    AdUtils.loadImage(ivFish3, fishImageList[2])
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: QuickViewBindingItemBinder.BinderVBHolder<Work2ItemTaskBinding>) {
        // The cancelled job stays in the map. The next convert for this holder cancels it again
        // and replaces it.
        jobs[holder.hashCode()]?.cancel()
    }

}
