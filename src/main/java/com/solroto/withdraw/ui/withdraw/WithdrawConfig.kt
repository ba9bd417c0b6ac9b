/*
 * Describes one withdrawal option; every field has a default, and only count and enabled can be
 * reassigned.
 */
package com.solroto.withdraw.ui.withdraw

data class WithdrawConfig(val type: Int = 0, val icon: String? = null,
    val content: Int = 0, val title: String? = null, val amount: Int = 0,
    val limit: Int = 0, var count: Int = 0, var enabled: Boolean = false,
    val status: Int = 0, val popups: Boolean = false, val version: Int = 0,
    val sort: Int = 0)
