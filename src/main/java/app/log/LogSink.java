package app.log;

/** Where the AppLog messages go. */
public interface LogSink {
    void log(String message, Throwable error);
}
