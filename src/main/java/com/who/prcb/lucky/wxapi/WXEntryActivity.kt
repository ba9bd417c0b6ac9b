/*
 * Receives WeChat's callback intent. For a successful sign-in answer it binds the code through
 * LoginRepo.bindWechat, then broadcasts success or failure within this app's package and finishes.
 * A request from WeChat just closes the activity.
 */
package com.who.prcb.lucky.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.spring.work2.ui.login.LoginRepo
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.who.prcb.lucky.R
import kotlinx.coroutines.launch

/**
 * WeChat's entry point for this app: takes the sign-in answer, binds its code through LoginRepo and
 * tells the waiting bind dialog with the action_bind_wechat_success / _failed broadcast.
 */
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, getString(R.string.WX_APP_ID), false).handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) = finish()

    override fun onResp(resp: BaseResp?) {
        // A code is kept only for a SendAuth answer with ERR_OK; a cancelled, denied or other kind
        // of answer leaves it null.
        val code = (resp as? SendAuth.Resp)?.takeIf { it.errCode == BaseResp.ErrCode.ERR_OK }?.code
        lifecycleScope.launch {
            // A null code or a bind that throws both count as not bound, so exactly one of the two
            // broadcasts is sent.
            val bound = code != null && runCatching { LoginRepo.bindWechat(code) }.getOrDefault(false)
            // setPackage limits delivery to receivers in this app.
            sendBroadcast(Intent(if (bound) "action_bind_wechat_success" else "action_bind_wechat_failed").setPackage(packageName))
            // Finishing waits for the bind, so the activity stays open until the broadcast has
            // gone out.
            finish()
        }
    }
}
