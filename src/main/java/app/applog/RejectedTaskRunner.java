package app.applog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

import app.executor.ExecutorFactory;

/**
 * 当线程池任务拒绝则提交到自定义线程池执行
 */
public final class RejectedTaskRunner implements RejectedExecutionHandler {
    public static final RejectedTaskRunner INSTANCE = new RejectedTaskRunner();

    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        // A task rejected by a pool runs on an executor from ExecutorFactory instead of being
        // dropped.
        ExecutorService service = app.service.TaskExecutor.executor;
        ExecutorFactory.createExecutor("\u200bcom.bytedance.bdtracker.q").execute(r);
    }
}
