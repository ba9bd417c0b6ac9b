package ads.widget;

/** What animates the corner radius of a RadiusTextView; ads.util.RadiusAnimatorListener updates it. */
public interface RadiusViewHolder {
}
