/*
 * Puts two withdraw records on the server's device and checks that WithdrawRecordActivity lists
 * them in that order. Each row must show its amount, status text, status colour and a reformatted
 * timestamp.
 */
package com.solroto.withdraw.ui.record

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solroto.withdraw.WithdrawTestKit.startServer
import com.solroto.withdraw.WithdrawTestKit.waitUntil
import com.who.prcb.lucky.R
import com.who.prcb.lucky.server.AppServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WithdrawRecordActivityTest {
    @After
    fun stop() = AppServer.stop()

    @Test
    fun listsTheServersRecords() {
        // Each record is an amount, a status code and a timestamp; status 2 is expected to read
        // 打款成功 and status 4 to read 审核不通过.
        startServer().records += listOf(
            AppServer.Record(1.0, 2, "2026-12-01 10:00:00"),
            AppServer.Record(0.3, 4, "2026-11-30 09:30:00")
        )
        val activity = Robolectric.buildActivity(WithdrawRecordActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rvRecord)
        // The list fills only after the server answers on another thread, so the test polls until
        // both rows are laid out.
        waitUntil { rv.childCount >= 2 }
        val rows = (0..1).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("1.0", "0.3"), rows.map { it.findViewById<TextView>(R.id.tvAmount).text.toString() })
        assertEquals(listOf("打款成功", "审核不通过"), rows.map { it.findViewById<TextView>(R.id.tvStatus).text.toString() })
        assertEquals(0xFF43AF56.toInt(), rows[0].findViewById<TextView>(R.id.tvStatus).currentTextColor)
        // The shown date keeps its time but has its hyphens replaced by slashes.
        assertEquals("2026/12/01 10:00:00", rows[0].findViewById<TextView>(R.id.tvDate).text.toString())
    }
}
