// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk): only what the app calls; no network. One item of the content ("CPU") feed: news, video or ad.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    /** "news", "video" or "ad". */
    String getType();

    String getTitle();

    List<String> getSmallImageUrls();

    List<String> getImageUrls();

    void onImpression(View view);

    void handleClick(View view);
}
