package cn.ixravan.mad.topon.auto

public object TopOnSuperRewardAdInitAction : () -> Unit {
    /**
     * Called as a plain function; it resets the shared native state's ecpm to -1.0 and source to
     * 0.
     */
    override fun invoke() {
        AutoAdLoadListener.nativeState.ecpm = -1.0
        AutoAdLoadListener.nativeState.source = 0
    }

}
