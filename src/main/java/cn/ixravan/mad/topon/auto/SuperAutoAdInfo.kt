package cn.ixravan.mad.topon.auto

/**
 * type has no default, so every construction must pass it.
 */
data class SuperAutoAdInfo(
    var placement: String = "",
    var source:Int = 0,
    var ecpm:Double = 0.0,
    var type: AutoAdType
)
