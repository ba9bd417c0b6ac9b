package com.spring.work2.ui.fish

/**
 * The page hosting [Work2FishFragment]: the parts of it the game shows and hides.
 */
interface FishPageHost {
    fun hideAgeButton()
    fun hideFishGuide()
    fun hideHook()
    fun hideMenuBar()
    fun showAgeButton()
    fun showFishGuide()
    fun showHook()
    fun showMenuBar()
    fun refreshHookCount()
}
