/*
 * Process-wide singleton that hands Runnables to a cached thread pool. The instance is built
 * lazily, through the holder class, on the first getInstance call.
 */
package app.activities;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 子线程
 */
public class BackgroundExecutor {
    /**
     * A cached pool starts threads on demand and reuses idle ones, so submitted tasks do not wait
     * behind each other.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();

    private static final class Holder {
        static final BackgroundExecutor instance = new BackgroundExecutor();

        private Holder() {
        }
    }

    public static BackgroundExecutor getInstance() {
        return Holder.instance;
    }

    /**
     * A task is ignored when the executor field is null.
     */
    public void execute(Runnable runnable) {
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            executorService.execute(runnable);
        }
    }

    private BackgroundExecutor() {
    }
}
