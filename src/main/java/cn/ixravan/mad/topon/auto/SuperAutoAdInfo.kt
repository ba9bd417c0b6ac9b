package cn.ixravan.mad.topon.auto

/**
 * type has no default, so every construction must pass it.
 */
data class SuperAutoAdInfo(
    @JvmField var placement: String = "",
    @JvmField var source:Int = 0,
    @JvmField var ecpm:Double = 0.0,
    var type: AutoAdType
)
