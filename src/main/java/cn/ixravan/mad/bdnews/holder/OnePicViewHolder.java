/*
 * Binds one thumbnail for a feed item onto the view found as image_cc, after the base holder has
 * filled its shared fields and image lists.
 */
package cn.ixravan.mad.bdnews.holder;

import android.view.View;
import android.widget.ImageView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.bumptech.glide.Glide;
import com.who.prcb.lucky.R;

public class OnePicViewHolder extends AbstractViewHolder {

    private final ImageView imageView;
    public OnePicViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.image_cc);
    }

    @Override
    public void initWidgetWithData(final IBasicCPUData data) {
        super.initWidgetWithData(data);

        // Items of type "ad" use the first large image. Any other item, or an ad whose large list
        // is empty, uses the first small image. With both lists empty, the ImageView keeps
        // whatever it showed before.
        if(data.getType().equals("ad") && this.imageList.size() > 0) {
            // 大图
            Glide.with(this.mCtx).load(this.imageList.get(0)).into(imageView);
        }
        else if(this.smallImageList.size() > 0) {
            // 小图
            Glide.with(this.mCtx).load(this.smallImageList.get(0)).into(imageView);
        }
    }
}
