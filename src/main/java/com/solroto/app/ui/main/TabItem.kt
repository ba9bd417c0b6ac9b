/*
 * Describes one tab: id, icon resource, page content, label, extra data and position.
 */
package com.solroto.app.ui.main

data class TabItem(
    val tab: Int,
    val iconResId: Int,
    val content: Any,
    val text: String,
    val extra: Any,
    val index: Int
)
