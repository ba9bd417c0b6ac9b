package logging;

/** Extra options of the device-info loader; the header manager gives none. */
public class Options {
}
