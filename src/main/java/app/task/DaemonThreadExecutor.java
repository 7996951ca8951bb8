/*
 * Runs tasks on a fixed pool of daemon threads and returns a TaskFuture for each result. Once
 * dispose shuts the pool down, submitting throws, and dispose blocks until the queued work ends.
 */
package app.task;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import app.pool.TaskException;
import app.pool.TaskExecutor;

public class DaemonThreadExecutor implements TaskExecutor {
    private final ExecutorService executor;

    public DaemonThreadExecutor(int poolSize, final String threadName) {
        // Every thread gets the same threadName. Daemon threads do not keep the JVM alive on their
        // own.
        executor = Executors.newFixedThreadPool(poolSize, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable task) {
                Thread thread = new Thread(task, threadName);
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public TaskFuture submitTask(final Task task) {
        // A rejected submit would fail later, so a shut-down pool is checked up front and reported
        // as a TaskException.
        if (executor.isShutdown()) {
            throw new TaskException("Cannot run tasks on an executor that has been shutdown (disposed)");
        }

        return new TaskFuture(executor.submit(new Callable() {
            @Override
            public Object call() {
                return task.call();
            }
        }));
    }

    @Override
    public void dispose() {
        executor.shutdown();
        try {
            // Long.MAX_VALUE seconds means the wait has no practical limit. An interrupt ends the
            // wait and is turned into a TaskException.
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new TaskException("Couldn't shutdown loading thread", e);
        }
    }
}
