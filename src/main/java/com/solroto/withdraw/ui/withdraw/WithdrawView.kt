package com.solroto.withdraw.ui.withdraw

/** The page that hosts the withdraw items; the items tell it of a click. */
interface WithdrawView {
    fun onItemClicked()
    fun updateLimitMsg()
}
