/*
 * Binds one collectible fish entry to its card: the icon and count show only when the entry is
 * unlocked, and a locked entry gets either a plain label or a video-lock group, depending on how
 * it unlocks. Tapping the video-lock group plays a reward video through WorkVideoManager, asks
 * Work2CollectRepo to unlock the fish and, on success, has the host reload the page. Tapping the
 * card reports an event and shows the entry's toast text. The host page is cast to LifecycleOwner,
 * IActionLoading and CollectFishCallback, so it must implement all three.
 */
package com.spring.work2.ui.collect

import toast.ToastUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ui.binding.ViewBindingItemBinder
import cn.solroto.api.model.TrackEventParam
import cn.ixravan.mad.topon.AdUtils
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.spring.work2.databinding.Work2ItemCollectFishBinding
import com.spring.work2.net.CollectFishBean
import com.spring.work2.utils.WorkVideoManager
import com.who.prcb.lucky.R
import com.ixnovik.vm_action.loading.IActionLoading
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.support.ValueHelpers

class Work2CollectFishBinder : ViewBindingItemBinder<CollectFishBean, Work2ItemCollectFishBinding>() {

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<Work2ItemCollectFishBinding>,
        data: CollectFishBean
    ) {
        holder.viewBinding.apply {
            AdUtils.loadImage(ivFish, data.icon)
            // INVISIBLE rather than GONE keeps the icon's space, so locked and unlocked cards keep
            // the same layout.
            ivFish.visibility = if (data.unlockStatus == 1) View.VISIBLE else View.INVISIBLE
            tvFishName.text = data.name
            tvDesc.text = data.description
            tvNum.text = "${data.num}条"
            tvNum.visibility = if (data.unlockStatus == 1) View.VISIBLE else View.INVISIBLE

//            unlockStatus: 解锁状态 1-已解锁
//            unlockType: 解锁方式 1-视频解锁

            tvUnLock.isVisible = data.unlockStatus != 1 && data.unlockType != 1
            groupVideoLock.visibility =
                if (data.unlockStatus != 1 && data.unlockType == 1
                ) View.VISIBLE else View.GONE

            groupVideoLock.setOnClickListener {
                // The unlock condition is checked again when the group is clicked, using the entry
                // that was bound to the card.
                if (data.unlockStatus != 1 && data.unlockType == 1) {
                    (pageHost as LifecycleOwner).lifecycleScope.launch {
                        val videoResult = WorkVideoManager.playRewardVideo(
                            pageHost as IActionLoading,
                            context.getString(R.string.ad_picture_video),
                            "tujianjiesuo"
                        )
                        // Only a positive video result leads to the unlock request.
                        if (videoResult > 0.0) {
                            (pageHost as IActionLoading).showActionLoading()
                            val result = Work2CollectRepo.unlock(ValueHelpers.intOrZero(data.fishId))
                            // The loading indicator stays on screen for 200 ms after the request
                            // returns, then it is hidden.
                            delay(200)
                            (pageHost as IActionLoading).hideActionLoading()
                            // Only a successful unlock reloads the page; a failed one just hides
                            // the loading indicator, with no message.
                            if (result) {
                                (pageHost as CollectFishCallback).loadPageData()
                            }
                        }
                    }
                }
            }

            root.setOnClickListener {
                // The event value is 1 for unlocked, 0 for locked with video unlock, and 3 for any
                // other locked entry; for example, unlockStatus 0 with unlockType 2 gives 3.
                val kind = when {
                    data.unlockStatus == 1 -> 1L
                    data.unlockType == 1 -> 0L
                    else -> 3L
                }
                AdUtils.trackEvent(
                    "fishbook_card", kind,
                    TrackEventParam.OptExtra(
                        event_time = System.currentTimeMillis(),
                        extra = data.name
                    )
                )
                // A null or blank toast text shows nothing.
                val toast = data.toast.orEmpty()
                if (toast.isNotBlank()) {
                    ToastUtils.show(toast)
                }
            }
        }
    }

}
