// Stand-in for the HiAnalytics SDK's task runner (package task), which no registry serves: runs the
// given tasks one after another on a background thread.
package task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskHandler {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private TaskHandler() {
    }

    public static void runTask(Runnable task) {
        EXECUTOR.execute(task);
    }
}
