/*
 * Shows a dialog that explains one runtime permission, slides its explanation panel down from
 * above, and asks the system for that permission right after the view is created. The permission,
 * title, description and icon resource come from fragment arguments stored under the companion
 * keys, so those arguments must be set before the view is created. When the system answers, the
 * result is passed to mCallback and the dialog closes.
 */
package com.app.common

import android.animation.ObjectAnimator
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import com.app.common.databinding.CommonDialogFragmentPermissionRequestBinding
import com.solroto.base.binding.BindingDialogFragment

// 请求权限弹窗
class PermissionRequestDialogFragment : BindingDialogFragment<CommonDialogFragmentPermissionRequestBinding>() {

    /**
     * Argument keys read in onViewCreated; the code that creates this fragment must put its values
     * under these same keys.
     */
    companion object {
        private const val keyPermission = "key_permission"
        private const val keyTitle = "key_title"
        private const val keyDesc = "key_desc"
        private const val keyIcon = "key_icon"
    }

    /**
     * 权限请求结果回调
     */
    var mCallback: ((Boolean) -> Unit)? = null

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, because exactly one permission is requested. An empty
        // array, as when the request is interrupted, counts as denied.
        mCallback?.invoke(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        // This dismiss tolerates state loss because the result can arrive after
        // onSaveInstanceState.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 权限
        val permission = requireArguments().getString(keyPermission)
        // 标题
        val title = requireArguments().getString(keyTitle)
        // 描述
        val desc = requireArguments().getString(keyDesc)
        // 图标（资源ID）
        val icon = requireArguments().getInt(keyIcon)

        binding.apply {
            iv.setImageResource(icon)
            tv1.text = title
            tv2.text = desc

            // 权限说明从顶部滑入
            val target = groupPermission
            // post waits for layout so that y and height are measured. For example, y=40 and
            // height=200 start the panel at translationY -240, which puts it just above the top
            // edge before it animates to 0.
            target.post {
                ObjectAnimator
                    .ofFloat(target, "translationY", -target.let { it.y + it.height }, 0F)
                    .start()
            }
        }

        // 请求权限
        requestPermissions(arrayOf(permission), 0)
    }

    override fun enableDim(): Boolean = false

    /**
     * Returning true asks the base class to intercept back presses while the permission prompt is
     * pending.
     */
    override fun interceptBack(): Boolean = true
}
