package com.solroto.withdraw.ui.withdraw

sealed class WithdrawResult {
    class Message(val value: String) : WithdrawResult()
    object Empty : WithdrawResult()
    class Loading : WithdrawResult()
}
