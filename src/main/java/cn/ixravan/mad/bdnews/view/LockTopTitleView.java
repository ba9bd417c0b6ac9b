/*
 * A lock-screen header that inflates a layout holding time, date and weekday labels and refreshes
 * all three whenever update() is called; it does not schedule its own refreshes.
 */
package cn.ixravan.mad.bdnews.view;

import app.ad.util.AdUtils;

import android.content.Context;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.who.prcb.lucky.R;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

import ads.util.DateFormats;

/**
 * 顶部时间view
 */
public class LockTopTitleView extends ConstraintLayout {

    private TextView mTimeTv;
    private TextView mDateTv;
    private TextView mWeekTv;

    /**
     * Both formatters capture Locale.getDefault() when the view is created, so a later locale
     * change is not picked up. "EEEE" yields the full weekday name.
     */
    private SimpleDateFormat weekFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
    private SimpleDateFormat monthFormat = new SimpleDateFormat("", Locale.getDefault());

    public LockTopTitleView(Context context) {
        this(context, null);
    }

    public LockTopTitleView(Context context, AttributeSet attrs) {
        // Passing -1 as defStyleAttr means no default style attribute is applied.
        this(context, attrs, -1);
    }

    public LockTopTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The labels must be looked up here before update() runs; update() still null-checks each
        // one in case the layout lacks an id.
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.mad_lock_top_title_view, this);
        mTimeTv = findViewById(R.id.midas_lock_time_tv);
        mDateTv = findViewById(R.id.midas_lock_date_tv);
        mWeekTv = findViewById(R.id.midas_lock_week_tv);
    }

    /**
     * Each call formats the current moment, so callers decide how often the header refreshes. Any
     * failure inside is swallowed and leaves the previous text in place.
     */
    public void update() {
        try {
            Context context = getContext();
            if (context == null) {
                return;
            }
            if (mTimeTv != null) {
                long currentTime = System.currentTimeMillis();
                String time = null;
                // A system setting is read under a decoded key. Only when it equals a second
                // decoded value is primaryFormat tried.
                String value = Settings.System.getString(context.getContentResolver(), AdUtils.decodeBase64Utf8(""));
                // 设置值匹配时用timeFormat，格式化失败或不匹配时用dateFormat
                if (AdUtils.decodeBase64Utf8("").equals(value)) {
                    try {
                        time = DateFormats.primaryFormat.format(currentTime);
                    } catch (Exception ignored) {

                    }
                }
                // secondaryFormat covers both a non-matching setting and a primaryFormat call that
                // threw.
                if (time == null) {
                    time = DateFormats.secondaryFormat.format(currentTime);
                }
                mTimeTv.setText(time);
            }
            if (mDateTv != null) {
                // The date label uses monthFormat's pattern against a fresh calendar time.
                String date = monthFormat.format(GregorianCalendar.getInstance().getTime());
                mDateTv.setText(date);
            }
            if (mWeekTv != null) {
                String week = weekFormat.format(GregorianCalendar.getInstance().getTime());
                mWeekTv.setText(week);
            }
        } catch (Exception ignored) {

        }
    }
}
