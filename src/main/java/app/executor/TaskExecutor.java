/*
 * Schedules config-cache tasks on the pool of app.service.TaskExecutor. Without a delay a task
 * goes straight to the pool; with a positive delay it is first posted on the main looper and
 * handed to the pool when the delay expires.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs the config-cache tasks on the shared background pool, after a delay when asked. */
public final class TaskExecutor {
    private static final TaskExecutor instance = new TaskExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static TaskExecutor getInstance() {
        return instance;
    }

    public Executor getExecutor() {
        return app.service.TaskExecutor.executor;
    }

    public void executeDelayed(Runnable task, long delayMillis) {
        // Zero and negative delays both skip the handler.
        if (delayMillis <= 0) {
            getExecutor().execute(task);
        } else {
            handler.postDelayed(() -> getExecutor().execute(task), delayMillis);
        }
    }
}
