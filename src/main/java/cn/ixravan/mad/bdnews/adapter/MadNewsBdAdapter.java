/*
 * Feeds a RecyclerView with Baidu content items kept in one list, picking a row layout for each
 * item from its type and its image counts. getItemViewType picks the layout id, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills the holder, reports an
 * impression and wires clicks back to the item. loadMoreData appends items, refreshData replaces
 * them and removeBaiDuAdItem deletes one, all on the same list the other methods read by position.
 */
package cn.ixravan.mad.bdnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixravan.mad.bdnews.holder.AbstractViewHolder;
import cn.ixravan.mad.bdnews.holder.OnePicViewHolder;
import cn.ixravan.mad.bdnews.holder.ThreePicsViewHolder;
import cn.ixravan.mad.bdnews.holder.VideoViewHolder;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.who.prcb.lucky.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器
 */
public class MadNewsBdAdapter extends RecyclerView.Adapter<AbstractViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; the -1 that
     * getItemViewType can also return falls to the default branch there.
     */
    public static final int THREE_PIC_LAYOUT = 0;
    public static final int VIDEO_LAYOUT = 1;
    public static final int ONE_PIC_LAYOUT = 2;

    public LayoutInflater inflater;

    /**
     * Backing list for every position-based method, changed only through loadMoreData, refreshData
     * and removeBaiDuAdItem.
     */
    private final List<IBasicCPUData> nrAdList = new ArrayList<>();

    public MadNewsBdAdapter(Context ctx) {
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so after a removal the same id refers to a different item.
        return position;
    }

    @Override
    public int getItemCount() {
        return nrAdList.size();
    }

    @Override
    public int getItemViewType(int position) {
        IBasicCPUData bean = nrAdList.get(position);
        String type = bean.getType();
        // 注意：不要直接使用getSmallImageUrls，它可能返回NULL
        List<String> smallUrls = bean.getSmallImageUrls();
        List<String> imageUrls = bean.getImageUrls();
        // Video wins over image counts; otherwise three or more URLs in either list beat exactly
        // one, so 2 small URLs with 1 large URL gives ONE_PIC_LAYOUT, while 2 small with none
        // large gives -1.
        if (type.equals("video")) {
            return VIDEO_LAYOUT;
        } else if ((smallUrls != null && smallUrls.size() >= 3)
                || (imageUrls != null && imageUrls.size() >= 3)) {
            return THREE_PIC_LAYOUT;
        } else if ((smallUrls != null && smallUrls.size() == 1)
                || (imageUrls != null && imageUrls.size() == 1)) {
            return ONE_PIC_LAYOUT;
        }
        return -1;
    }

    /**
     * 加载更多
     *
     * @param result 广告数据
     */
    public void loadMoreData(List<IBasicCPUData> result) {
        // Null or empty results are ignored, leaving the list and the views untouched.
        if (result != null && result.size() > 0) {
            nrAdList.addAll(result);
            notifyDataSetChanged();
        }
    }

    /**
     * 下拉刷新列表内容，将新获取的Ad添加，并且清空原有的列表内容
     *
     * @param result 广告数据
     */
    public void refreshData(List<IBasicCPUData> result) {
        if (result != null && result.size() > 0) {
            // Clearing happens only once new data has arrived, so an empty refresh keeps the old
            // content on screen.
            nrAdList.clear();
            nrAdList.addAll(result);
            notifyDataSetChanged();
        }
    }

    /**
     * 移除一项数据
     *
     * @param position 位置
     */
    public void removeBaiDuAdItem(int position) {
        nrAdList.remove(position);
        // Only the removed row is animated, and the rows after it move up by one position.
        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final AbstractViewHolder holder, int position) {
        final IBasicCPUData response = nrAdList.get(position);
        // 将数据和UI绑定，刷新UI
        holder.initWidgetWithData(response);
        holder.setAttribute(-1, 18);
        // 展现上报
        response.onImpression(holder.itemView);
        // 点击处理
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the holder's current position rather than the one it was bound
                // at, so it still reaches the right item after removals; a negative position means
                // the holder no longer maps to data, and the click is dropped.
                if (holder.getAdapterPosition() < 0) {
                    return;
                }
                nrAdList.get(holder.getAdapterPosition()).handleClick(v);
            }
        });
    }


    @NonNull
    @Override
    public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case VIDEO_LAYOUT:
                view = inflater.inflate(R.layout.mad_cpu_item_video2, parent, false);
                return new VideoViewHolder(view);
            case ONE_PIC_LAYOUT:
                view = inflater.inflate(R.layout.mad_cpu_item_onepic, parent, false);
                return new OnePicViewHolder(view);
            case THREE_PIC_LAYOUT:
                view = inflater.inflate(R.layout.mad_cpu_item_threepics, parent, false);
                return new ThreePicsViewHolder(view);
            // The -1 type from getItemViewType gets the one-picture layout.
            default:
                view = inflater.inflate(R.layout.mad_cpu_item_onepic, parent, false);
                return new OnePicViewHolder(view);
        }
    }
}
