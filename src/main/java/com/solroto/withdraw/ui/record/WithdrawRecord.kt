package com.solroto.withdraw.ui.record

/** One withdraw record as the record list shows it. */
data class WithdrawRecord(
    val title: CharSequence,
    val time: Long,
    val timeFormat: CharSequence,
    val status: CharSequence,
    val statueColor: Int,
    val type: Int
)
