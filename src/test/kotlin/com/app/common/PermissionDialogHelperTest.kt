/*
 * Asks PermissionDialogHelper for the camera permission, then checks the explanation dialog's
 * texts and the system request. It answers that request as granted or denied and checks that the
 * dialog goes away and the callback gets the answer.
 */
package com.app.common

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionDialogHelperTest {

    /**
     * Runs one request and gives back every value the callback received, so each test can also
     * check that the callback fired exactly once.
     */
    private fun answer(result: Int): List<Boolean> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        PermissionDialogHelper.call(activity, Manifest.permission.CAMERA, "相机", "拍照需要相机权限",
            android.R.drawable.ic_menu_camera) { answers += it }
        // Lets the dialog be shown and the request be made.
        shadowOf(Looper.getMainLooper()).idle()
        val tag = PermissionRequestDialogFragment::class.java.name
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as PermissionRequestDialogFragment
        assertEquals("相机", dialog.binding.tv1.text.toString())
        assertEquals("拍照需要相机权限", dialog.binding.tv2.text.toString())

        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // The answer is fed in by hand, since no system dialog answers the request here.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog must be removed once the answer is in.
        assertNull(activity.supportFragmentManager.findFragmentByTag(tag))
        return answers
    }

    @Test
    fun grantedPermissionReachesTheCallback() {
        // A granted answer has to reach the callback as true.
        assertEquals(listOf(true), answer(PackageManager.PERMISSION_GRANTED))
    }

    @Test
    fun deniedPermissionReachesTheCallback() {
        // A denied answer has to reach the callback as false.
        assertEquals(listOf(false), answer(PackageManager.PERMISSION_DENIED))
    }
}
