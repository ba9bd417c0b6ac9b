package com.solroto.withdraw.ui.withdraw

sealed class WithdrawResult {
    class Message2(val value: String) : WithdrawResult()
    object Empty : WithdrawResult()
    class Placeholder(val code: Int, val askTime: Int, val finishTime: Int, val leftSec: Int) : WithdrawResult()
}
