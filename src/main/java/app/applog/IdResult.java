package app.applog;

/** The id a provider answered with (null when it had none). */
public class IdResult {
    public String id;
}
