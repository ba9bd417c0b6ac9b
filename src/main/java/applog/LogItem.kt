package applog

/** One withdraw record as the record list shows it (the module's model.WithdrawRecord). */
data class LogItem(
    val title: CharSequence,
    val time: Long,
    val timeFormat: CharSequence,
    val status: CharSequence,
    val statueColor: Int,
    val type: Int
)
