package app.pool;

/**
 * Unchecked failure of the task executor: a refused submit, an interrupted shutdown, or a task's own
 * exception passed on by TaskFuture.
 */
public class TaskException extends RuntimeException {

    public TaskException(String message) {
        super(message);
    }

    public TaskException(String message, Throwable cause) {
        super(message, cause);
    }

    public TaskException(Throwable cause) {
        super(cause);
    }
}
