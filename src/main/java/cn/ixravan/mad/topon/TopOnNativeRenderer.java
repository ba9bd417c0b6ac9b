/*
 * Builds and fills the view for a TopOn native ad. createView inflates one layout per ad style and
 * reuses it. renderAdView then chooses between showing the SDK's express view and binding the
 * title, description, call-to-action, icon, logo and main image itself. Fields such as mediaView
 * and countdownSeconds are shared with CountdownRunnable and ScrollResumeListener, and
 * clickableViews is rebuilt on each render. createView must run before renderAdView, because it
 * records the networkFirmId the express branch checks.
 */
package cn.ixravan.mad.topon;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.unitgroup.a;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.who.prcb.lucky.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.util.ScreenMetrics;

public class TopOnNativeRenderer implements ATNativeAdRenderer {
    /**
     * Maps adStyle values 1 to 4 to their layouts; any other style falls back to item_1 in
     * createView.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray() {{
        put(1, R.layout.mad_native_ad_item_1);
        put(2, R.layout.mad_native_ad_item_2);
        put(3, R.layout.mad_native_ad_item_3);
        put(4, R.layout.mad_native_ad_item_4);
    }};

    /**
     * Set by createView and read by renderAdView to size the express media view.
     */
    public int networkFirmId;
    /**
     * Remaining countdown seconds, written by CountdownRunnable on each tick.
     */
    public int countdownSeconds = 3;
    public View mediaView;
    public Animation scaleAnimation;
    public View rootView;
    /**
     * Rebuilt from empty on every renderAdView call, so it only ever lists the views of the latest
     * render.
     */
    public List<View> clickableViews = new ArrayList<>();
    public Context context;
    public int adStyle;

    public TopOnNativeRenderer(Context context, int style) {
        this.context = context;
        this.adStyle = style;
    }

    /**
     * The visible part comes from getGlobalVisibleRect and is compared with the full laid-out
     * size. For example, 100x150 visible out of 100x200 gives 1,500,000 >= 70*20,000 = 1,400,000,
     * which is true. Areas are longs so large views cannot overflow. Hidden, detached, fully
     * off-screen or zero-size views return false.
     */
    public final boolean isVisiblePercent(View v, int percent) {
        if (v == null || v.getVisibility() != View.VISIBLE || v.getParent() == null) {
            return false;
        }
        Rect rect = new Rect();
        if (!v.getGlobalVisibleRect(rect)) {
            return false;
        }
        long visibleArea = (long) rect.height() * rect.width();
        long viewArea = (long) v.getHeight() * v.getWidth();
        if (viewArea <= 0) {
            return false;
        }
        return visibleArea * 100 >= percent * viewArea;
    }

    @Override
    public View createView(Context context, int networkFirmId) {
        // The root view is inflated once and reused on later calls, so the layout chosen for the
        // first call's style stays fixed.
        if (rootView == null) {
            // 布局由构造时传入的样式决定
            int layoutId = layoutIds.get(this.adStyle, R.layout.mad_native_ad_item_1);
            rootView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        this.networkFirmId = networkFirmId;
        // A reused root may still sit in a previous container; it is detached because Android
        // throws when adding a view that already has a parent.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void renderAdView(View adView, a baseAd) {
        CustomNativeAd nativeAd = (CustomNativeAd) baseAd;
        // Text and containers are reset before binding because the same root view is reused across
        // ads.
        clickableViews.clear();
        TextView titleView = adView.findViewById(R.id.native_ad_title);
        TextView descView = adView.findViewById(R.id.native_ad_desc);
        TextView ctaView = adView.findViewById(R.id.native_ad_install_btn);
        FrameLayout mediaLayout = adView.findViewById(R.id.native_ad_content_image_area);
        FrameLayout iconLayout = adView.findViewById(R.id.native_ad_image);
        ATNativeImageView adLogo = adView.findViewById(R.id.logo_view);
        FrameLayout logoLayout = adView.findViewById(R.id.logo_layout);
        View closeView = adView.findViewById(R.id.closeView);
        TextView countDownView = adView.findViewById(R.id.count_down_view);
        TextView actionView = adView.findViewById(R.id.view_and_close);
        CustomNativeAd.ExtraInfo.Builder extraInfoBuilder = new CustomNativeAd.ExtraInfo.Builder()
                .setCloseView(closeView)
                .setTitleViewId(R.id.native_ad_title)
                .setDescriptionViewId(R.id.native_ad_desc)
                .setCalltoActionViewId(R.id.native_ad_install_btn)
                .setIconViewId(R.id.native_ad_image);

        titleView.setText("");
        descView.setText("");
        ctaView.setText("");
        titleView.setText("");
        mediaLayout.removeAllViews();
        iconLayout.removeAllViews();
        // The media view is requested before the branch because both the express and self-render
        // paths use it. It can be null, for example when there is no video.
        this.mediaView = nativeAd.getAdMediaView(mediaLayout, mediaLayout.getWidth());

        //模板渲染
        if (nativeAd.isNativeExpress()) {
            View componentView = adView.findViewById(R.id.card);
            FrameLayout nativeExpressLayout = adView.findViewById(R.id.express_layout);

            if (closeView != null) {
                closeView.setVisibility(View.GONE);
            }
            if (countDownView != null) {
                countDownView.setVisibility(View.GONE);
            }

            componentView.setVisibility(View.GONE);
            nativeExpressLayout.setVisibility(View.VISIBLE);

            if (mediaView != null) {
                if (mediaView.getParent() != null) {
                    ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                }
                // Searching a one-element array is the same as testing networkFirmId != 6. Those
                // networks get wrap-content height. Network 6 gets a fixed height of a third of
                // the screen width, for example 1080 / 3 = 360 px.
                if (Arrays.binarySearch(new int[]{6}, networkFirmId) < 0) {
                    nativeExpressLayout.addView(mediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                } else {
                    int oneThirdHeight = ScreenMetrics.getScreenWidth() / 3;
                    nativeExpressLayout.addView(mediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, oneThirdHeight));
                }
                // A visible action view is relabelled to "关闭" (close), and only when a media view
                // was added.
                if (actionView != null) {
                    if (actionView.getVisibility() == View.VISIBLE) {
                        actionView.setText("关闭");
                    }
                }
            }
        } else {//自渲染
            titleView.setVisibility(View.VISIBLE);
            descView.setVisibility(View.VISIBLE);
            ctaView.setVisibility(View.VISIBLE);
            iconLayout.setVisibility(View.VISIBLE);

            // The close button starts hidden. With an action view present it stays hidden here and
            // the action view becomes clickable. Otherwise the countdown is shown and
            // CountdownRunnable reveals the close button when it ends.
            if (closeView != null) {
                closeView.setVisibility(View.GONE);
            }

            if (actionView != null) {
                clickableViews.add(actionView);
            } else if (countDownView != null) {
                countDownView.setVisibility(View.VISIBLE);
                countDownView.post(new CountdownRunnable(this, countDownView, closeView));
            }

            // Pulses the call-to-action between full size and 80% around its centre. Each half
            // takes 400 ms and reverses forever, so one full pulse is 800 ms.
            scaleAnimation = new ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(400);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            ctaView.startAnimation(scaleAnimation);

            //icon
            View iconView = nativeAd.getAdIconView();
            ATNativeImageView topOnImageView = new ATNativeImageView(context);
            topOnImageView.setId(R.id.tp_icon);
            if (iconView != null) {
                iconLayout.addView(iconView);
            } else {
                if (TextUtils.isEmpty(nativeAd.getIconImageUrl())) {
                    iconLayout.setVisibility(View.GONE);
                } else {
                    iconLayout.addView(topOnImageView);
                    topOnImageView.setImage(nativeAd.getIconImageUrl());
                    clickableViews.add(topOnImageView);
                    extraInfoBuilder.setIconViewId(R.id.tp_icon);
                }
            }

            //adLogo
            if (!TextUtils.isEmpty(nativeAd.getAdChoiceIconUrl())) {
                adLogo.setImage(nativeAd.getAdChoiceIconUrl());
            } else if (nativeAd.getAdLogo() != null) {
                adLogo.setImageBitmap(nativeAd.getAdLogo());
            } else {
                adLogo.setVisibility(View.INVISIBLE);
                if (logoLayout != null) {
                    logoLayout.setVisibility(View.VISIBLE);
                    extraInfoBuilder.setAdLogoViewId(R.id.logo_layout);
                }
            }

            //作为创意部分
            if (mediaView != null) {//视频创意
                if (mediaView.getParent() != null) {
                    ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                }
                FrameLayout.LayoutParams mediaLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                mediaLayoutParams.gravity = Gravity.CENTER;
                mediaLayout.addView(mediaView, mediaLayoutParams);
                mediaView.post(new AdTaskRunnable(this, 0));
            } else {
                ATNativeImageView tpImageView = new ATNativeImageView(context);
                tpImageView.setId(R.id.tp_main_image);
                // The main image URL falls back to the first entry of the image list. With
                // neither, the media area is hidden and the icon stands as the creative.
                String imageUrl = nativeAd.getMainImageUrl();
                if (TextUtils.isEmpty(imageUrl)) {
                    if (nativeAd.getImageUrlList() != null && nativeAd.getImageUrlList().size() > 0) {
                        imageUrl = nativeAd.getImageUrlList().get(0);
                    }
                }
                if (TextUtils.isEmpty(imageUrl)) {//icon作为创意
                    mediaLayout.setVisibility(View.GONE);
                } else {//图文创意
                    // Style 2 crops the image to fill its area; every other style fits the whole
                    // image inside it.
                    if (adStyle != 2) {
                        tpImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        tpImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    tpImageView.setImage(imageUrl);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    tpImageView.setLayoutParams(params);
                    mediaLayout.addView(tpImageView, params);
                    clickableViews.add(tpImageView);
                    extraInfoBuilder.setMainImageViewId(R.id.tp_main_image);
                }
            }

            // Extra info is built only now, after the icon, logo and main-image ids have been
            // decided above.
            nativeAd.setExtraInfo(extraInfoBuilder.build());

            titleView.setText(nativeAd.getTitle());
            descView.setText(nativeAd.getDescriptionText());
            ctaView.setText(nativeAd.getCallToActionText());

            // The text views are added last, so they follow any icon, image or action view in
            // clickableViews.
            clickableViews.add(titleView);
            clickableViews.add(descView);
            clickableViews.add(ctaView);
        }

    }

}
