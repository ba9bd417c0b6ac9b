/*
 * Shows a confirm dialog that starts WeChat login through the WeChat OpenSDK and then closes
 * itself. The app id comes from the WithdrawSdk api, and if WeChat is not installed only a short
 * toast appears.
 */
package com.solroto.withdraw.ui.withdraw

import app.ad.util.AdUtils
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.solroto.base.binding.BindingDialogFragment
import com.solroto.withdraw.databinding.WithdrawFragmentBindWechatBinding
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.who.prcb.lucky.R
import sdk.WithdrawSdk
import toast.ToastUtils

class WithdrawBindWechatDialogFragment : BindingDialogFragment<WithdrawFragmentBindWechatBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.__widget_dialog_scale)
        // click listener
        setClickListener(binding.tvOk) {
            wechatAuthorization()
            // The dialog closes right after the request is sent, without waiting for any auth
            // result.
            dismissAllowingStateLoss()
        }
    }

    private fun wechatAuthorization() {
        val context = requireContext()
        val api = WithdrawSdk.api ?: throw Exception(AdUtils.decodeBase64Utf8(""))
        val appId = api.getWxAppId()
        val wxApi = WXAPIFactory.createWXAPI(context, null)
        // Registering the app id must come before sendReq, or WeChat cannot route the request to
        // this app.
        wxApi.registerApp(appId)
        if (!wxApi.isWXAppInstalled) {
            ToastUtils.show(Toast.makeText(requireContext(), AdUtils.decodeBase64Utf8(""), Toast.LENGTH_SHORT))
            return
        }
        AdUtils.decodeBase64Utf8("")
        AdUtils.decodeBase64Utf8("")
        AdUtils.decodeBase64Utf8("")
        AdUtils.decodeBase64Utf8("")
        // send oauth request
        val req = SendAuth.Req()
        // snsapi_userinfo requests access to the user's profile, and state is returned unchanged
        // in WeChat's response.
        req.scope = "snsapi_userinfo"
        req.state = "none"
        wxApi.sendReq(req)
    }

    /**
     * Returning true marks back presses as handled for this dialog.
     */
    override fun interceptBack(): Boolean {
        return true
    }
}
