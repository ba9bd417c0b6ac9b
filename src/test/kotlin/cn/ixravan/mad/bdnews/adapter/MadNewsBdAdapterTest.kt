/*
 * Binds three Baidu content items in a laid-out RecyclerView and checks that MadNewsBdAdapter
 * picks each item's view holder. Each item's images must be requested through Glide, its title
 * shown, one impression reported with the row's view, and clicks passed on to the item.
 */
package cn.ixravan.mad.bdnews.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ixravan.mad.bdnews.holder.OnePicViewHolder
import cn.ixravan.mad.bdnews.holder.ThreePicsViewHolder
import cn.ixravan.mad.bdnews.holder.VideoViewHolder
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.who.prcb.lucky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MadNewsBdAdapterTest {

    /**
     * A fake item that records the views given to onImpression and handleClick. Its title joins
     * the type and the number of small images, for example "news 3", so each row's expected text
     * differs.
     */
    private class Item(private val type: String, private val small: List<String>?) : IBasicCPUData {
        val seen = mutableListOf<View>()
        val clicked = mutableListOf<View>()
        override fun getType() = type
        override fun getTitle() = "$type ${small?.size ?: 0}"
        override fun getSmallImageUrls() = small
        override fun getImageUrls(): List<String>? = null
        override fun onImpression(view: View) { seen += view }
        override fun handleClick(view: View) { clicked += view }
    }

    /**
     * An image counts as requested once Glide has set its custom-view-target tag on the view.
     */
    private fun requested(view: ImageView?) = view!!.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null

    @Test
    fun bindsOnePictureThreePictureAndVideoItems() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val url = "http://127.0.0.1/p.png"
        // One small image is expected to give a one-picture row, three a three-picture row, and
        // the video type a video row with no images.
        val items = listOf(Item("news", listOf(url)), Item("news", listOf(url, url, url)), Item("video", null))
        list.adapter = MadNewsBdAdapter(activity).apply { refreshData(items) }
        // An exact 1080 by 4000 size makes the list lay out, which binds all three rows at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        val one = list.findViewHolderForAdapterPosition(0) as OnePicViewHolder
        assertTrue(requested(one.itemView.findViewById(R.id.image_cc)))
        val three = list.findViewHolderForAdapterPosition(1) as ThreePicsViewHolder
        listOf(R.id.image_left, R.id.image_mid, R.id.image_right).forEach { assertTrue(requested(three.itemView.findViewById(it))) }
        val video = list.findViewHolderForAdapterPosition(2) as VideoViewHolder
        // The video row has to hold a view tagged "ad".
        assertNotNull(video.itemView.findViewWithTag<View>("ad"))

        items.zip(listOf(one, three, video)).forEach { (item, holder) ->
            assertEquals(item.title, holder.itemView.findViewById<TextView>(R.id.cpu_item_title).text.toString())
            // Binding has to report exactly one impression per item, with the row's own view.
            assertEquals(listOf(holder.itemView), item.seen)
        }
        one.itemView.performClick()
        // On the video row the click goes to the title. The test checks only that one click
        // arrived, not which view it came with.
        video.itemView.findViewById<View>(R.id.cpu_item_title).performClick()
        assertEquals(listOf(one.itemView), items[0].clicked)
        assertEquals(1, items[2].clicked.size)
    }
}
