/*
 * Binds a three-image feed item: the base holder fills the image lists, then this holder loads
 * three URLs into the left, middle and right ImageViews.
 */
package cn.ixravan.mad.bdnews.holder;

import android.view.View;
import android.widget.ImageView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.bumptech.glide.Glide;
import com.who.prcb.lucky.R;

public class ThreePicsViewHolder extends AbstractViewHolder {

    private final ImageView imageView0;
    private final ImageView imageView1;
    private final ImageView imageView2;

    public ThreePicsViewHolder(View itemView) {
        super(itemView);
        // The three views are filled in list order: index 0 goes left, 1 goes middle and 2 goes
        // right.
        imageView0 = itemView.findViewById(R.id.image_left);
        imageView1 = itemView.findViewById(R.id.image_mid);
        imageView2 = itemView.findViewById(R.id.image_right);
    }

    @Override
    public void initWidgetWithData(final IBasicCPUData data) {
        super.initWidgetWithData(data);

        // 广告一定给大图， 信息流给小图
        if(data.getType().equals("ad")) {
            // Indices 0 to 2 are read with no size check, so this branch relies on the ad carrying
            // at least three entries in imageList.
            Glide.with(this.mCtx).load(this.imageList.get(0)).into(imageView0);
            Glide.with(this.mCtx).load(this.imageList.get(1)).into(imageView1);
            Glide.with(this.mCtx).load(this.imageList.get(2)).into(imageView2);
        }
        else{
            // Non-ad items take their three images from smallImageList, with the same reliance on
            // at least three entries.
            Glide.with(this.mCtx).load(this.smallImageList.get(0)).into(imageView0);
            Glide.with(this.mCtx).load(this.smallImageList.get(1)).into(imageView1);
            Glide.with(this.mCtx).load(this.smallImageList.get(2)).into(imageView2);
        }
    }
}
