/*
 * Finds the title view once in the item layout. After initWidgetWithData it also holds the current
 * item's image URL lists for subclasses to draw.
 */
package cn.ixravan.mad.bdnews.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.who.prcb.lucky.R;

import java.util.Collections;
import java.util.List;

/**
 * 内容列表条目的基类：标题，以及给子类的大图、小图列表（SDK 可能给 NULL，这里换成空列表）。
 */
public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {

    protected final Context mCtx;
    protected final TextView titleView;
    /**
     * These lists stay empty until the first bind, so subclasses can iterate them before any data
     * arrives.
     */
    protected List<String> imageList = Collections.emptyList();
    protected List<String> smallImageList = Collections.emptyList();

    public AbstractViewHolder(@NonNull View itemView) {
        super(itemView);
        mCtx = itemView.getContext();
        titleView = itemView.findViewById(R.id.cpu_item_title);
    }

    public void initWidgetWithData(IBasicCPUData data) {
        // Each getter is called twice, once to test and once to keep, and a holder reused for
        // another item replaces both lists.
        imageList = data.getImageUrls() == null ? Collections.emptyList() : data.getImageUrls();
        smallImageList = data.getSmallImageUrls() == null ? Collections.emptyList() : data.getSmallImageUrls();
        titleView.setText(data.getTitle());
    }

    /** 标题颜色（-1 保留布局里的颜色）和字号（sp）。 */
    public void setAttribute(int titleColor, int titleSize) {
        if (titleColor != -1) {
            titleView.setTextColor(titleColor);
        }
        // Unlike the colour, the size has no skip value, so every call sets it.
        titleView.setTextSize(titleSize);
    }
}
