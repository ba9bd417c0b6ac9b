/*
 * Binds a video feed item by handing the item data to the SDK's CpuVideoView, which draws the
 * video itself, and routes title taps back to the item's own click handling.
 */
package cn.ixravan.mad.bdnews.holder;

import android.view.View;

import com.baidu.mobads.sdk.api.CpuVideoView;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.who.prcb.lucky.R;

public class VideoViewHolder extends AbstractViewHolder {

    // 百度cpu视频自渲染画布
    private final CpuVideoView cpuVideoView;
    private final View mView;

    public VideoViewHolder(View itemView) {
        super(itemView);
        mView = itemView;

        cpuVideoView = itemView.findViewById(R.id.cpu_video_container);
    }

    @Override
    public void initWidgetWithData(final IBasicCPUData data) {
        super.initWidgetWithData(data);

        // 绘制视频View
        try{
            // Any exception from configuring the video or wiring the click is swallowed by the
            // catch below, so the row stays on screen unconfigured rather than crashing.
            cpuVideoView.setVideoConfig(data);

            // titleView comes from the base holder; the tap is forwarded to data.handleClick with
            // the tapped view.
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.handleClick(v);
                }
            });
        }
        catch (Exception e) {

        }
    }
}
