/*
 * Shows a consent dialog whose title is built from the app name and whose body comes from the
 * "contentMsg" argument. In the body, the two bracketed titles become links that open
 * PrivacyWebViewActivity, each with its own URL resource. The host must supply the arguments
 * before showing the dialog, and may set the two callbacks at any time before a button is pressed,
 * because they are read only when the click happens. Each button dismisses the dialog first and
 * then calls its callback.
 */
package com.ixnovik.privacy.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solroto.base.binding.BindingDialogFragment
import com.who.prcb.lucky.R
import com.ixnovik.privacy.databinding.PrivacyDialogUserProtocolBinding
import spans.applyCustomSpan
import spans.setClickableText

class FirstDialogFragment : BindingDialogFragment<PrivacyDialogUserProtocolBinding>() {

    /**
     * Called after dismissal when the agree button is pressed; if it is null, the button only
     * closes the dialog.
     */
    var mOnAgree: (() -> Unit)? = null
    /**
     * Called after dismissal when the disagree button is pressed; if it is null, the button only
     * closes the dialog.
     */
    var mOnDisagree: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without a Bundle; a Bundle that
        // lacks the key renders an empty body instead.
        val messageContent = requireArguments().getString("contentMsg") ?: ""
        val appName = requireContext().getString(R.string.app_name)
        binding.tvTitle.text = "欢迎您使用$appName"
        renderingContent(requireContext(), binding.tvContent, messageContent)
        setClickListener(binding.yes) {
            dismissAllowingStateLoss()
            mOnAgree?.invoke()
        }
        setClickListener(binding.no) {
            dismissAllowingStateLoss()
            mOnDisagree?.invoke()
        }
    }

    // Turns the policy and agreement titles inside the text into links to their web pages.
    fun renderingContent(
        context: Context,
        tvContent: TextView,
        contentMsg: String
    ) {
        val color = ContextCompat.getColor(context, R.color.main_color)
        val content = SpannableString.valueOf(contentMsg)
        // Each title is wrapped in its own try, so a Throwable from the first does not stop the
        // second span or the final setClickableText call.
        try {
            // The link opens PrivacyWebViewActivity with the extras "title" and "url", taking the
            // URL from the PRIVACY string resource.
            content.applyCustomSpan("《隐私政策》", color, clickListener = {
                val url = context.getString(R.string.PRIVACY)
                val intent = Intent(context, PrivacyWebViewActivity::class.java)
                intent.putExtra("title", "隐私政策")
                intent.putExtra("url", url)
                context.startActivity(intent)
            })
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        try {
            content.applyCustomSpan("《用户协议》", color, clickListener = {
                val url = context.getString(R.string.USER)
                val intent = Intent(context, PrivacyWebViewActivity::class.java)
                intent.putExtra("title", "用户协议")
                intent.putExtra("url", url)
                context.startActivity(intent)
            })
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // This runs even if both span calls failed, so the plain message is still shown.
        tvContent.setClickableText(content)
    }

    // Back is swallowed so the user has to agree or disagree.
    override fun interceptBack(): Boolean {
        return true
    }
}
