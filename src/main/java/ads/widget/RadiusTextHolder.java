package ads.widget;

/** What animates the text of a RadiusTextView (scale, rotation, offset); ads.util's text animator listeners update it. */
public interface RadiusTextHolder {
}
