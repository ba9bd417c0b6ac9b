package cn.ixravan.mad.topon.auto

import android.view.View
import android.widget.ImageView
import android.widget.TextView

internal suspend fun nativeFullCountDown(
    countDownView: TextView,
    closeView: ImageView,
) {
    // Counts 10 down to 1, one second each, so the close button appears after about 10 seconds.
    for (sec in 10 downTo 1) {
        countDownView.setText(sec.toString())
        kotlinx.coroutines.delay(1000)
    }
    countDownView.visibility = View.GONE
    closeView.visibility = View.VISIBLE
}
