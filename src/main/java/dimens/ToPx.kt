package dimens

import utils.ScreenUtils

/** This many dp in pixels. */
fun Int.ToPx(): Int = ScreenUtils.dp(this)
