/*
 * Shows a dialog that asks the user to accept the agreements and bind WeChat. The check state
 * starts from the "checked" argument and toggles when the icon is tapped. Binding sends a WeChat
 * auth request only when the box is checked and WeChat is installed. The outcome arrives as an
 * in-app broadcast with a success or failure action, which invokes mCallback and dismisses the
 * dialog. Close and disagree invoke mCallback with false. The receiver is registered in
 * onViewCreated and unregistered in onDestroyView, so those two calls must stay paired.
 */
package com.spring.work2.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import cn.ixravan.mad.topon.AdUtils
import com.solroto.base.binding.BindingDialogFragment
import com.spring.work2.databinding.Work2DialogFragmentBindWechatBinding
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.who.prcb.lucky.R
import com.ixnovik.privacy.ui.PrivacyWebViewActivity
import toast.ToastUtils
import spans.applyCustomSpan
import spans.setClickableText

class BindWechatDialogFragment : BindingDialogFragment<Work2DialogFragmentBindWechatBinding>() {
    companion object {
    }

    /**
     * Drives the check icon, so updateCheckedIcon must run after every change to it.
     */
    private var isChecked = false
    /**
     * Receives true only from the success broadcast; close, disagree and the failure broadcast all
     * pass false.
     */
    var mCallback: ((Boolean) -> Unit)? = null

    /**
     * Labels sent from this dialog are 1 for bind, 2 for disagree and 3 for close.
     */
    private fun clickEvent(label: Long) {
        // 上报点击事件，并将具体点击类型作为 value 传递
        AdUtils.trackEventSimple("wx_login_button", label.toString())
    }

    /**
     * Each span opens PrivacyWebViewActivity with a title and a URL read from string resources.
     */
    private fun renderingPrivacy() {
        val spannableString = SpannableString.valueOf("我已阅读并同意用户协议、隐私协议")

        spannableString.applyCustomSpan("用户协议", 0xFF2C94FC.toInt()) {
            //跳转用户协议
            requireContext().run {
                val url = getString(R.string.USER)
                val intent = Intent(this, PrivacyWebViewActivity::class.java)
                intent.putExtra("title", "用户协议")
                intent.putExtra("url", url)
                startActivity(intent)
            }
        }

        spannableString.applyCustomSpan("隐私协议", 0xFF2C94FC.toInt()) {
            //跳转隐私政策
            requireContext().run {
                val url = getString(R.string.PRIVACY)
                val intent = Intent(this, PrivacyWebViewActivity::class.java)
                intent.putExtra("title", "隐私政策")
                intent.putExtra("url", url)
                startActivity(intent)
            }
        }

        binding.tvProtocol.setClickableText(spannableString)
    }

    /**
     * When WeChat is missing, this shows a toast and returns early, so no request is sent and the
     * dialog stays open.
     */
    private fun request(context: Context) {
        val appId = context.getString(R.string.WX_APP_ID)
        val wxApi = WXAPIFactory.createWXAPI(context, null).apply {
            registerApp(appId)
        }

        //判断是否安装微信
        if (!wxApi.isWXAppInstalled) {
            ToastUtils.show("您还未安装微信")
            return
        }
        // 拉起授权请求
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "none"

        wxApi.sendReq(req)
    }

    private fun updateCheckedIcon() {
        binding.ivCheck.setImageResource(
            if (isChecked) R.drawable.__work2_dialog_ic_checked else R.drawable.__work2_dialog_ic_uncheck
        )
    }

    private val mReceiver = object : android.content.BroadcastReceiver() {
        // 同时注册绑定成功和失败的action
        val filter = android.content.IntentFilter().apply {
            addAction("action_bind_wechat_success")
            addAction("action_bind_wechat_failed")
        }

        override fun onReceive(context: Context, intent: Intent) {
            // 根据action确定是成功还是失败
            val isSuccess = intent.action == "action_bind_wechat_success"
            mCallback?.invoke(isSuccess)
            dismissAllowingStateLoss()
        }
    }

    override fun interceptBack(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.__widget_dialog_scale)
        // A missing key defaults to unchecked, while requireArguments throws if no arguments
        // bundle was set.
        isChecked = requireArguments().getBoolean("checked", false)
        updateCheckedIcon()

        // 如果初始未勾选，提示用户勾选
        if (!isChecked) {
            ToastUtils.show("请勾选同意，再进行绑定")
        }

        setClickListener(binding.tvBind) {
            clickEvent(1)
            if (!isChecked) {
                ToastUtils.show("请勾选同意，再进行绑定")
                return@setClickListener
            }
            val context = requireContext()
            request(context)
        }

        setClickListener(binding.ivClose) {
            // 关闭点击
            clickEvent(3)
            mCallback?.invoke(false)
            dismissAllowingStateLoss()
        }

        setClickListener(binding.tvDisagree) {
            clickEvent(2)
            mCallback?.invoke(false)
            dismissAllowingStateLoss()
        }

        setClickListener(binding.ivCheck) {
            isChecked = !isChecked
            updateCheckedIcon()
        }

        renderingPrivacy()

        // RECEIVER_NOT_EXPORTED restricts delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(
            requireContext(),
            mReceiver,
            mReceiver.filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // 弹窗展示时上报，并带上当时的勾选状态，默认不勾选，默认value=1
        AdUtils.trackEventWithDefaults("wx_login", if (isChecked) 0L else 1L)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This unregisters the receiver registered in onViewCreated, so a recreated view does not
        // leave an earlier registration behind.
        requireContext().unregisterReceiver(mReceiver)
    }
}
