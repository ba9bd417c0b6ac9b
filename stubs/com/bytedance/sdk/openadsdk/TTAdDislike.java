// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only what the app calls; no network. The dislike ("not interested") callbacks.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onCancel();

        void onSelected(int position, String value, boolean enforce);

        void onShow();
    }
}
