package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Single-thread executors whose thread carries the given name. */
public final class ExecutorFactory {
    public static ExecutorService createExecutor(String name) {
        return Executors.newSingleThreadExecutor(r -> new Thread(r, name));
    }
}
