/*
 * Withdrawal outcomes: a text message, a bare submission marker, or a coded detail with three
 * timing values.
 */
package com.solroto.withdraw.ui.withdraw

sealed class WithdrawResult {
    class Message(val value: String) : WithdrawResult()
    object Submitted : WithdrawResult()
    class Detail(val code: Int, val askTime: Int, val finishTime: Int, val leftSec: Int) : WithdrawResult()
}
