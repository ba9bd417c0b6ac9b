/*
 * A settings row view that inflates its layout into itself. Its icon, title, right text and switch
 * are properties with no state of their own: each one reads or writes the bound child view
 * directly. The constructor passes the siIcon, siTitle, siShowSwitch and siIconVisible XML
 * attributes through those same setters, so XML and code follow the same rules.
 */
package com.solroto.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import com.solroto.widget.databinding.HbViewSettingItemBinding

class SettingItem @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs, 0) {
    /**
     * Declared before the init block so the bound views already exist when the attribute setters
     * run there.
     */
    val binding = HbViewSettingItemBinding.inflate(LayoutInflater.from(context), this, true)
    var switch: SwitchCompat = binding.rightSwitch

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.SettingItem, 0, 0).let {
            icon = it.getDrawable(R.styleable.SettingItem_siIcon)
            // A missing title attribute gives an empty title rather than null.
            title = it.getString(R.styleable.SettingItem_siTitle) ?: ""
            showSwitch = it.getBoolean(R.styleable.SettingItem_siShowSwitch, false)
            iconVisible = it.getBoolean(R.styleable.SettingItem_siIconVisible, true)
            it.recycle()
        }

        binding.rightSwitch.highlightColor = 0xFF01D2A5.toInt()
    }

    var iconVisible: Boolean
        get() {
            return binding.icon.isVisible
        }
        set(value) {
            binding.icon.isVisible = value
        }

    var rightText: CharSequence
        get() {
            return binding.rightText.text
        }
        set(value) {
            binding.rightText.text = value
        }

    var icon: Drawable?
        get() {
            return binding.icon.drawable
        }
        set(value) {
            binding.icon.setImageDrawable(value)
        }

    fun setIcon(@DrawableRes iconRes: Int) {
        binding.icon.setImageResource(iconRes)
    }

    var showSwitch: Boolean
        get() {
            return binding.rightSwitch.isVisible
        }
        set(value) {
            // The switch and the right text are kept exclusive: showing one always hides the
            // other.
            binding.rightSwitch.isVisible = value
            binding.rightText.isVisible = !value
        }


    var title: CharSequence
        get() {
            return binding.title.text
        }
        set(value) {
            binding.title.text = value
        }
}
