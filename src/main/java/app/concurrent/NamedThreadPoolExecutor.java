package app.concurrent;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** A thread pool whose threads carry the given name and are daemons when asked. */
public class NamedThreadPoolExecutor extends ThreadPoolExecutor {
    public NamedThreadPoolExecutor(int core, int max, long keepAlive, TimeUnit unit, BlockingQueue<Runnable> queue,
                                   RejectedExecutionHandler handler, String name, boolean daemon) {
        super(core, max, keepAlive, unit, queue, r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(daemon);
            return t;
        }, handler);
    }
}
