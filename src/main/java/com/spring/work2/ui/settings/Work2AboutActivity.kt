/*
 * Fills an about screen from the app's own package data (label, icon, version name and code,
 * package name) plus the channel held by ApiManager. Each package lookup runs inside runCatching,
 * prints any failure and falls back to an empty string, a null icon or 0, so a failed lookup
 * leaves a blank field instead of crashing the screen. The build-details text is filled at once,
 * but a long press on the logo is what sets it visible.
 */
package com.spring.work2.ui.settings

import android.os.Bundle
import android.view.View
import cn.solroto.api.ApiManager
import com.solroto.base.binding.BindingActivity
import com.solroto.base.toolbar.baseToolbar
import com.spring.work2.databinding.Work2ActivityAboutBinding

class Work2AboutActivity : BindingActivity<Work2ActivityAboutBinding>() {

    override fun createToolbar(): View? {
        return baseToolbar("关于我们")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appName = runCatching { this.applicationInfo.loadLabel(packageManager).toString() }
            .onFailure { it.printStackTrace() }
            .getOrDefault("")
        val iconDrawable = runCatching { packageManager.getPackageInfo(this.packageName, 0).applicationInfo.loadIcon(packageManager) }
            .onFailure { it.printStackTrace() }
            .getOrNull()
        val versionName = runCatching<String> { packageManager.getPackageInfo(this.packageName, 0).versionName }
            .onFailure { it.printStackTrace() }
            .getOrDefault("")

        // versionCode is widened to Long so that it and the 0L fallback share one type for the
        // build number line.
        val versionCode = runCatching { packageManager.getPackageInfo(this.packageName, 0).versionCode.toLong() }
            .onFailure { it.printStackTrace() }
            .getOrDefault(0L)
        val packageName = this.packageName
        val channel = ApiManager.channel

        binding.ivLogo.setImageDrawable(iconDrawable)
        // A long press on the logo reveals the build details
        binding.ivLogo.setOnLongClickListener {
            binding.tvChannel.visibility = View.VISIBLE
            // Returning true consumes the long press, so no ordinary click is delivered after it.
            true
        }
        binding.tvAppName.text = appName
        binding.tvAppVersion.text = "当前版本：$versionName"
        binding.tvHello.text = "欢迎使用${appName}，我们会竭诚为您服务，如有任何疑问，请联系我们"

        binding.tvEmail.text = "客服邮箱\nsupport@app.example"
        // Four lines joined by newlines: channel, package name, a fixed environment label and the
        // numeric version code.
        binding.tvChannel.text = "渠道：$channel\n包名：$packageName\n环境：正式\n版号：${versionCode}"
    }
}
