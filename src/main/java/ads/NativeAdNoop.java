package ads;

/**
 * The native-ad helper that does nothing: ClickHandler.Singletons holds one, and nothing asks it for anything.
 */
public class NativeAdNoop {
}
