package dimens

import utils.ScreenUtils

/** This many dp in pixels. */
fun Int.toPx(): Int = ScreenUtils.dp(this)
