package app.pool;

/**
 * An executor that holds threads until it is disposed.
 */
public interface TaskExecutor {
    void dispose();
}
