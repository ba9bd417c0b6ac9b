/*
 * Shows the cash withdrawal page: the user's profile, balance, fish counts, a grid of selectable
 * amounts and the progress toward the checked amount's requirement. Page data from the ViewModel
 * arrives in updateUI, which fills the views, refreshes the checked item's limit message, and
 * re-arms the button pulse and the lottie positioning. Tapping withdraw runs doWithdraw, which
 * checks the network, requests an interstitial ad, requires login, and then checks the checked
 * item's requirements before calling viewModel.getWithdraw. The reply comes back through
 * withdrawState: it is tracked, then success shows a dialog, records a danmu entry and refreshes,
 * while failure maps the result code to a toast. The page is reloaded on every resume.
 */
package com.spring.work2.ui.withdraw

import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import ad.callback.AdEventAdapter
import ad.model.AdInfo
import cn.solroto.api.ApiManager
import cn.solroto.api.model.TrackEventParam
import cn.ixravan.mad.topon.AdUtils
import com.google.gson.Gson
import com.solroto.adsdk.RealAd
import com.solroto.base.base.getFragmentManagerOf
import com.solroto.base.base.startActivityWithResult
import com.solroto.base.stateful.StatefulFragment
import com.solroto.withdraw.ui.record.WithdrawRecordActivity
import com.solroto.withdraw.ui.withdraw.WithdrawBindWechatDialogFragment
import com.solroto.withdraw.ui.withdraw.WithdrawView
import com.spring.work2.databinding.Work2FragmentWithdrawBinding
import com.spring.work2.databinding.Work2NetWorkErrorViewBinding
import com.spring.work2.net.DanMuItemBean
import com.spring.work2.ui.home.CommentRepo
import com.spring.work2.ui.login.BindWechatDialogFragment
import com.spring.work2.ui.settings.Work2SettingsActivity
import com.spring.work2.ui.widget.AnimationHelper
import com.spring.work2.ui.widget.PulseRunnable
import com.spring.work2.utils.AdLoadCallback
import com.spring.work2.utils.WorkCache
import com.who.prcb.lucky.R
import com.ixnovik.vm_action.loadable.StatefulRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import toast.ToastUtils
import utils.ScreenUtils
import prefs.prefKey
import spannable.highlightText
import spannable.scaleText
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.regex.Pattern

class Work2WithdrawFragment :
  StatefulFragment<Work2WithdrawVM, Work2FragmentWithdrawBinding, WithdrawPageData>(),
  WithdrawView {

  /**
   * Timer from showActionLoading that hides the loading after 5 seconds; each call cancels the
   * previous one, so only the latest timer can fire.
   */
  private var loadingJob: Job? = null

  /** The withdraw button's layout listener of the last update: each update replaces it. */
  private var withdrawLayoutListener: View.OnLayoutChangeListener? = null

  /**
   * Built lazily on first access; its rows are the list last passed to setList in updateUI, which
   * checkedItem and updateLimitMsg read.
   */
  private val mAdapter by lazy {
    appAdapter {
      addItemBinder(WithdrawItemData::class.java, Work2WithdrawItemBinder(), null)
    }
  }

  override fun hideActionLoading() {
    // Any exception from the base implementation is printed instead of propagating, so the delayed
    // call from showActionLoading cannot throw out of its coroutine.
    runCatching { super.hideActionLoading() }.onFailure(Throwable::printStackTrace)
  }

  private fun checkedItem(): WithdrawItemData? {
    // First row with isCheck set; null when the list is empty or nothing is checked, and every
    // caller then stops.
    return mAdapter.data.filterIsInstance<WithdrawItemData>().find { it.isCheck }
  }

  override fun initViewModel() {
    super.initViewModel()
    // data is the requested item and result the reply; a null result.data means failure, tracked
    // as optValue 1 with the server code, while success is tracked as 0 with code 0.
    observe(viewModel.withdrawState) { (data, result) ->
      val withdrawBean = result.data
      AdUtils.trackEvent(
        eventName = "cash_confirm_button",
        optValue = if (withdrawBean != null) 0L else 1L,
        TrackEventParam.OptExtra(
          event_time = System.currentTimeMillis(),
          extra = Gson().toJson(
            mapOf(
              "amount" to data.formatAmount(),
              "code" to if (withdrawBean != null) 0L else result.code,
            )
          ),
        )
      )
      if (withdrawBean != null) {
        // Missing numbers in the reply default to 0 or 0.0; showAttract is true only when
        // attractAmount was present.
        Work2WithdrawSuccessDialogFragment().apply {
          arguments =
            bundleOf(
              "withdrawAmount" to (data.bean.amount ?: 0.0),
              "nextWithdrawalFishingNum" to (withdrawBean.nextWithdrawalFishingNum ?: 0),
              "currentFishingNum" to (withdrawBean.currentFishingNum ?: 0),
              "balance" to (withdrawBean.balance ?: 0.0),
              "attractAmount" to (withdrawBean.attractAmount ?: 0.0),
              "showAttract" to (withdrawBean.attractAmount != null),
              "totalFishingNum" to (withdrawBean.totalFishingNum ?: 0),
            )
        }.show(getFragmentManagerOf(this@Work2WithdrawFragment))

        val avatar = WorkCache.avatar
        val nickName = WorkCache.nickName
        val withdrawAmount = data.bean.amount ?: 0.0
        // The user's own entry is put first, ahead of the existing danmu list, and the whole list
        // is stored as JSON under "self_key".
        val danMuList = ArrayList<DanMuItemBean>()
        danMuList.add(DanMuItemBean(avatar, nickName, withdrawAmount))
        danMuList.addAll(CommentRepo.getDanMuList())
        CommentRepo.mmkv.putString("self_key", Gson().toJson(danMuList))
        CommentRepo.commentList.add("恭喜${nickName}现金提现${withdrawAmount}元")
        // Refreshes the page so the balance and counts reflect the completed withdrawal.
        loadData(StatefulRequest.refresh())
      } else {
        // Each listed code gets its own toast, 4030020 opens the bind-WeChat dialog instead, and
        // any other code gets the generic apology.
        when (result.code) {
          4030011 -> showToast("您有一个提现申请在审核中，请勿重复申请~")
          4030013 -> showToast("余额不足")
          4030028 -> showToast("今日提现次数已达上限，明天再来吧")
          4030024 -> showToast("等级不满足")
          4030016 -> showToast("登录天数不满足")
          4030010 -> showToast("今日提现额度已抢完，每日零点更新")
          4030017 -> showToast("提现额度已被抢光，请稍后再试")
          4030031 -> showToast("需要有1条金宝鱼或5条银宝鱼才能提现哦")
          4030029 -> showToast("钓鱼数不足")
          4030020 -> WithdrawBindWechatDialogFragment().show(getFragmentManagerOf(this@Work2WithdrawFragment))

          -1001 -> showToast("您的网络存在安全风险，请稍后再试")

          else -> {
            showToast("抱歉出错了，请稍后再试")
          }
        }
      }
    }
  }


  override fun createErrorView(context: Context): View {
    val vb = Work2NetWorkErrorViewBinding.inflate(layoutInflater)
    vb.tvReload.setOnClickListener {
      handleErrorViewClick(it)
    }
    // The error view is created hidden; its reload button forwards to onErrorViewClicked through
    // handleErrorViewClick.
    vb.root.visibility = View.GONE
    return vb.root
  }

  private fun handleErrorViewClick(view: View) {
    onErrorViewClicked()
  }

  override fun updateUI(data: WithdrawPageData?) {
    // Null data leaves every view as it was.
    if (data == null) return
    AdUtils.loadImage(
      binding.ivAvatar,
      url = data.avatar,
      placeholder = R.drawable.__work2_default_avatar,
      error = R.drawable.__work2_default_avatar
    )
    binding.tvNickName.text = data.nickName
    binding.tvID.text = "等级 ${data.level}"
    // Two decimals are always shown, so a balance of 3.5 reads "3.50元" with the unit at half size.
    binding.tvBalance.text =
      SpannableString.valueOf(DecimalFormat("#0.00").format(data.balance) + "元").also {
        it.scaleText("元", 0.5f)
      }
    binding.tvGoldCount.text = SpannableString.valueOf(data.goldFishCount.toString().plus("条")).also {
      it.scaleText("条", 0.5f)
    }
    binding.tvWithdrawRemainCount.text = "今天还可以提现${data.remainWithdrawCount}次"

    // Remaining fish is requireFishCount minus totalFishingNum, never below 0: require 10 with 7
    // caught gives "再钓3条鱼…", while 12 caught gives 0.
    val conditionMsg = "再钓" +
      when ((data.requireFishCount - data.totalFishingNum).coerceAtLeast(0)) {
        0 -> 0
        else -> data.requireFishCount - data.totalFishingNum
      } +
      "条鱼，有概率钓到金宝鱼，钓到即可提现哦～"
    val conditionText = SpannableString.valueOf(conditionMsg)
    // Highlight and enlarge every number in the message
    val matcher = Pattern.compile("[0-9]+").matcher(conditionMsg)
    while (matcher.find()) {
      val number = matcher.group()
      conditionText.highlightText(number, 0xFFFE5A53.toInt())
      conditionText.scaleText(number, 1.2f)
    }
    binding.tvCondition.text = conditionText
    binding.tvNoticeContent.text = data.noticeContent
    mAdapter.setList(data.list)
    // updateLimitMsg must run after setList because it reads the checked item from the new list.
    onItemClicked()
    updateLimitMsg()
    // The pulse starts 200 ms later, giving the button time to be laid out, since
    // startWithdrawButtonPulse does nothing while its width is 0.
    binding.tvWithdraw.postDelayed({ startWithdrawButtonPulse() }, 200)
    // updateUI runs on every refresh; removing the old listener first keeps listeners from piling
    // up on the button.
    binding.tvWithdraw.removeOnLayoutChangeListener(withdrawLayoutListener)
    withdrawLayoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
      val location = IntArray(2)
      binding.tvWithdraw.getLocationOnScreen(location)
      // The lottie's top margin follows the button's screen y minus the status bar height: a
      // button at y=900 with a 60 px status bar gives a margin of 840.
      val dy = location[1] - ScreenUtils.statusBarHeight(requireContext())
      val lp = binding.lottie.layoutParams as FrameLayout.LayoutParams
      lp.topMargin = dy
      binding.lottie.requestLayout()
    }
    binding.tvWithdraw.addOnLayoutChangeListener(withdrawLayoutListener)
  }

  private fun startWithdrawButtonPulse() {
    // Called from updateUI's delayed post and from runAction; a button that is not yet laid out
    // gets no pulse.
    if (binding.tvWithdraw.width > 0) {
      binding.tvWithdraw.post(
        PulseRunnable(
          binding.tvWithdraw,
          1.0f,
          1.08f,
          1000L
        )
      )
    }
  }

  override fun updateLimitMsg() {
    // With no checked item the previous title, requirement and progress stay on screen.
    val item = checkedItem() ?: return
    // Type 2 amounts get the new-user label in the title.
    binding.tvIntroduceTitle.text = if (item.bean.type == 2) {
      "${item.formatAmount()}元（新人专享）提现说明"
    } else {
      "${item.formatAmount()}元提现说明"
    }
    binding.tvWithdrawRequire.text = viewModel.withdrawRequirement(item)
    (viewModel.calProgress(item)).also {
      binding.myProgressWithdraw.setProgress(it)
      binding.tvProgressWithdraw.text = "$it%"
    }
  }

  override fun onItemClicked() {
    prefKey("")
  }

  private fun doWithdraw() {
    // Runs in the view's lifecycle scope, so it stops if the view is destroyed mid-check.
    viewLifecycleOwner.lifecycleScope.launch {
      try {
        val connectivityManager =
          requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing service, an unavailable active network or any exception all give the same
        // poor-network toast and stop here.
        if (connectivityManager?.activeNetworkInfo?.isAvailable != true) {
          showToast("当前网络不佳，请稍后再试")
          return@launch
        }
      } catch (_: Exception) {
        showToast("当前网络不佳，请稍后再试")
        return@launch
      }
      val hostActivity = requireActivity()
      // The interstitial is requested on every tap that passes the network check, even when a
      // later check stops the withdrawal.
      RealAd.loadInteractionAd(
        hostActivity.getString(R.string.ad_insert_withdraw),
        AdLoadCallback(hostActivity),
      )
      if (!WorkCache.isLogin()) {
        val fragmentManager = getFragmentManagerOf(this@Work2WithdrawFragment)
        val savedValue = ApiManager.kv.decodeString(prefKey(""))
        BindWechatDialogFragment().apply {
          arguments = bundleOf(
            "checked" to (savedValue ?: "").isNotBlank()
          )
          mCallback = null
        }.show(fragmentManager)
        return@launch
      }
      val currItem = checkedItem()
      if (currItem == null) {
        ToastUtils.show(Toast.makeText(requireContext(), "您未选中任何金额", Toast.LENGTH_SHORT))
        return@launch
      }
      // Missing numbers count as 0, so an item with no requirement always passes, and missing page
      // data fails any positive requirement: loginDays 3 against loginDayCount 2 shows the toast.
      val data = viewModel.data.value?.data
      if ((currItem.bean.loginDays ?: 0) > (data?.loginDayCount ?: 0)) {
        showToast("你的连续登录天数不足哦~")
        return@launch
      }
      if ((currItem.bean.level ?: 0) > (data?.level ?: 0)) {
        showToast("你的等级不足快去钓鱼看视频提升等级吧~")
        return@launch
      }
      val fishingNum = currItem.bean.fishingNum ?: 0
      if (fishingNum > (data?.currentFishCount ?: 0)) {
        showToast("您需要钓到" + fishingNum + "条鱼才可以提现哦~")
        return@launch
      }
      // Only reached after every local check passes; the reply arrives through withdrawState.
      viewModel.getWithdraw(currItem)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Stops the pulse on the button when its view goes away.
    AnimationHelper.cancel(binding.tvWithdraw)
  }

  /**
   * Rounds the view's full bounds with a 14 dp corner radius; with clipToOutline set, the avatar
   * is clipped to this shape.
   */
  class RoundOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
      val radius = ScreenUtils.dp(14).toFloat()
      outline.setRoundRect(
        0,
        0,
        view.width,
        view.height,
        radius
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.ivAvatar.clipToOutline = true
    binding.ivAvatar.outlineProvider =
      RoundOutlineProvider()


    // Tapping the avatar or the nickname offers the bind-WeChat dialog only while logged out; when
    // logged in it does nothing.
    binding.ivAvatar.setOnClickListener {
      if (WorkCache.isLogin().not()) {
        AdUtils.trackEventSimple("cash_login_button")
        val fragmentManager = getFragmentManagerOf(this@Work2WithdrawFragment)
        val savedValue = ApiManager.kv.decodeString(prefKey(""))
        BindWechatDialogFragment().apply {
          arguments = bundleOf(
            "checked" to (savedValue ?: "").isNotBlank()
          )
          mCallback = null
        }.show(fragmentManager)
      }
    }

    binding.tvNickName.setOnClickListener {
      if (WorkCache.isLogin().not()) {
        AdUtils.trackEventSimple("cash_login_button")
        val fragmentManager = getFragmentManagerOf(this@Work2WithdrawFragment)
        val savedValue = ApiManager.kv.decodeString(prefKey(""))
        BindWechatDialogFragment().apply {
          arguments = bundleOf(
            "checked" to (savedValue ?: "").isNotBlank()
          )
          mCallback = null
        }.show(fragmentManager)
      }
    }

    binding.rvWithdraw.apply {
      // Three columns; a pool size of 0 keeps item views from being reused out of the recycled
      // pool, and disabled nested scrolling lets the grid scroll with its parent.
      layoutManager = GridLayoutManager(requireContext(), 3)
      adapter = mAdapter
      recycledViewPool.setMaxRecycledViews(mAdapter.itemType(WithdrawItemData::class.java), 0)
      isNestedScrollingEnabled = false
    }
    binding.ivRecord.setOnClickListener {
      // The withdrawal record page requires login; logged-out users get the bind dialog instead.
      if (!WorkCache.isLogin()) {
        val fragmentManager = getFragmentManagerOf(this@Work2WithdrawFragment)
        val savedValue = ApiManager.kv.decodeString(prefKey(""))
        BindWechatDialogFragment().apply {
          arguments = bundleOf(
            "checked" to (savedValue ?: "").isNotBlank()
          )
          mCallback = null
        }.show(fragmentManager)
        return@setOnClickListener
      }
      val intent = Intent(requireActivity(), WithdrawRecordActivity::class.java).apply {
        putExtras(bundleOf())
      }
      startActivityWithResult(intent, null)
      AdUtils.trackEventSimple("cash_record_button")
    }
    binding.ivSettings.setOnClickListener {
      val intent = Intent(requireActivity(), Work2SettingsActivity::class.java).apply {
        putExtras(bundleOf())
      }
      startActivityWithResult(intent, null)
      AdUtils.trackEventSimple("cash_setup_button")
    }
    binding.ivClose.setOnClickListener {
      requireActivity().finish()
    }
    binding.tvGoFish.setOnClickListener {
      // Leaving the page is the route back to fishing; the tracking event is still sent after
      // finish is called.
      requireActivity().finish()
      AdUtils.trackEventSimple("cash_gofishing_button")
    }
    binding.tvWithdraw.setOnClickListener {
      // Any withdraw tap dismisses the guide.
      binding.groupGuide.visibility = View.GONE
      doWithdraw()
    }

    // The guide shows only when the "showGuide" argument is true; no arguments hides it.
    val show = arguments?.getBoolean("showGuide") ?: false
    binding.groupGuide.visibility = if (show) View.VISIBLE else View.GONE

    RealAd.loadNativeTemplateAd(
      getString(R.string.ad_app_back),
      object : AdEventAdapter() {
        override fun onAdComplete(adInfo: AdInfo) {
          // The ad group stays hidden until a native ad completes loading.
          binding.groupAd.visibility = View.VISIBLE
          adInfo.renderInto(binding.adContainer)
        }
      },
    )

    // onResume follows right after, so the first display triggers both this first load and a
    // refresh.
    loadData(StatefulRequest.loadFirst())
  }

  override fun onResume() {
    super.onResume()
    // Reloads each time the page returns to the foreground, for example after the record or
    // settings activity closes.
    loadData(StatefulRequest.refresh())
    AdUtils.trackEventWithDefaults("cash")
  }

  override fun showActionLoading() {
    super.showActionLoading()
    // Loading is hidden automatically after 5000 ms even if nothing else hides it first.
    loadingJob?.cancel()
    loadingJob = viewLifecycleOwner.lifecycleScope.launch {
      delay(5000L)
      hideActionLoading()
    }
  }

  companion object {
    /** The delayed start of the withdraw button's pulse (posted through DispatchRunnable type 4). */
    @JvmStatic
    fun runAction(fragment: Work2WithdrawFragment) = fragment.startWithdrawButtonPulse()
  }
}
