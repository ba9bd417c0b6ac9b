/*
 * Formats log messages and sends them either to a pluggable LogSink or to Android's Log under the
 * "AppLog" tag, all through static state. Nothing is logged unless loggingEnabled is set, and a
 * non-null logSink takes each message and throwable in place of logcat. Debug calls also need
 * verbose, and most other levels fall back to logcat only when verbose is set.
 */
package app.applog;

import android.util.Log;

import app.log.LogSink;

public class AppLogger {

    private static final String tag = "AppLog";
    /**
     * The condition compares the character '6' with '4', which holds, so the constant is always
     * 16099689.
     */
    public static final int versionCode = String.valueOf(6100090).charAt(0) >= '0' + 4 ? 16099689 : 6100090;
    /**
     * Read again on each call, so swapping it at run time redirects the messages that follow.
     */
    public static LogSink logSink;
    public static boolean loggingEnabled = false;
    /**
     * Gates every debug call and the logcat fallback of warn, error, errorOf and the formatting
     * info.
     */
    public static boolean verbose = false;

    public interface MessageSupplier {
        String getMessage();
    }

    // Replaces each "{}" placeholder with the next argument
    public static String format(String pattern, Object... args) {
        try {
            StringBuilder builder = new StringBuilder();
            // With no arguments, or no "{}" in the pattern, the pattern is copied unchanged.
            if (args != null && args.length != 0 && pattern.contains("{}")) {
                int argIndex = 0;
                int index = 0;

                for (int length = pattern.length(); index < length; ++index) {
                    char current = pattern.charAt(index);
                    char next = ' ';
                    if (index < length - 1) {
                        next = pattern.charAt(index + 1);
                    }

                    // Codes 123 and 125 are '{' and '}', so this matches the pair, and the extra
                    // index step skips the '}'. Placeholders past the last argument are dropped:
                    // format("a{}b{}", 1) gives "a1b".
                    if (current == 123 && next == 125) {
                        if (argIndex < args.length) {
                            builder.append(AppUtils.toStringOrEmpty(args[argIndex]));
                            argIndex++;
                        }

                        ++index;
                    } else {
                        builder.append(current);
                    }
                }
            } else {
                builder.append(pattern);
            }

            pattern = builder.toString();
        } catch (Throwable ignored) {
        }

        // Any failure, such as a null pattern with arguments, returns the input pattern as given.
        return pattern;
    }

    public static void info(String msg, Object... args) {
        if (loggingEnabled) {
            msg = format(msg, args);
            if (logSink != null) {
                logSink.log(msg, null);
            } else if (verbose) {
                Log.i(tag, msg, null);
            }
        }
    }

    /**
     * Unlike the formatting overload, this falls back to logcat even when verbose is off.
     */
    public static void info(String msg) {
        if (loggingEnabled) {
            if (logSink != null) {
                logSink.log(msg, null);
            } else {
                Log.i(tag, msg, null);
            }
        }
    }

    public static void debug(String msg) {
        if (verbose && loggingEnabled) {
            if (logSink != null) {
                logSink.log(msg, null);
            } else {
                Log.d(tag, msg, null);
            }
        }
    }

    public static void debugFormat(String msg, Object... args) {
        if (verbose && loggingEnabled) {
            msg = format(msg, args);
            if (logSink != null) {
                logSink.log(msg, null);
            } else {
                Log.d(tag, msg, null);
            }
        }
    }

    public static void debugLazy(AppLogger.MessageSupplier supplier) {
        if (verbose && loggingEnabled) {
            // Reading logSink once keeps the null check and the call on the same sink if another
            // thread changes the field; the supplier runs only when debug output is on.
            LogSink sink = logSink;
            String msg = supplier.getMessage();
            if (sink != null) {
                sink.log(msg, null);
            } else {
                Log.d(tag, msg, null);
            }
        }
    }

    public static void warn(String msg, Throwable t) {
        if (loggingEnabled) {
            if (logSink != null) {
                logSink.log(msg, t);
            } else if (verbose) {
                Log.w(tag, msg, t);
            }
        }
    }

    public static void errorOf(Throwable t) {
        if (loggingEnabled) {
            if (logSink != null) {
                logSink.log("", t);
            } else if (verbose) {
                Log.e(tag, "", t);
            }
        }
    }

    public static void error(String msg, Throwable t) {
        if (loggingEnabled) {
            if (logSink != null) {
                logSink.log(msg, t);
            } else if (verbose) {
                Log.e(tag, msg, t);
            }
        }
    }
}
