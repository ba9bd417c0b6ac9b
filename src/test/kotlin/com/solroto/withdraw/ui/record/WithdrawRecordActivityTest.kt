package com.solroto.withdraw.ui.record

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import applog.LogItem
import com.solroto.withdraw.FakeWithdrawApi
import com.who.prcb.lucky.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WithdrawRecordActivityTest {

    @Test
    fun listsTheApisRecords() {
        FakeWithdrawApi.install()
        FakeWithdrawApi.answers["recordList"] = listOf(
            LogItem("1.0", 0L, "2026/12/01 10:00:00", "打款成功", 0xFF43AD56.toInt(), 1),
            LogItem("0.3", 0L, "2026/11/30 09:30:00", "审核不通过", 0xFFACACAC.toInt(), 1)
        )
        val activity = Robolectric.buildActivity(WithdrawRecordActivity::class.java).setup().get()
        FakeWithdrawApi.idle()
        val rv = activity.findViewById<RecyclerView>(R.id.rvRecord)
        val rows = (0..1).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("1.0", "0.3"), rows.map { it.findViewById<TextView>(R.id.tvAmount).text.toString() })
        assertEquals(listOf("打款成功", "审核不通过"), rows.map { it.findViewById<TextView>(R.id.tvStatus).text.toString() })
        assertEquals(0xFF43AD56.toInt(), rows[0].findViewById<TextView>(R.id.tvStatus).currentTextColor)
        assertEquals("2026/12/01 10:00:00", rows[0].findViewById<TextView>(R.id.tvDate).text.toString())
    }
}
