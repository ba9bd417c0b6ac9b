package app.service;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.concurrent.NamedThreadPoolExecutor;

public abstract class TaskExecutor {
    /**
     * Core size is 0, so tasks queue and run on one thread until the 2048 slots fill. Only then do
     * up to three threads start, and overflow past that is dropped silently.
     */
    public static final ThreadPoolExecutor executor = new NamedThreadPoolExecutor(
            0, 3, 60, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(2048),
            new ThreadPoolExecutor.DiscardPolicy(),
            "\u200bXI.kM.XI.XI.XI.K0", true
    );
}
