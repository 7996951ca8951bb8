package app.task;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.pool.TaskException;

public class TaskFuture
{
    private final Future future;

    TaskFuture(Future future)
    {
        this.future = future;
    }

    /**
     * Waits for the task and returns its result, or null if the wait was interrupted; the thread's
     * interrupt flag is then set again, so the caller can tell.
     */
    public Object getResult()
    {
        try
        {
            return future.get();
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            return null;
        }
        catch (ExecutionException e)
        {
            // Rethrows the task's own exception, unwrapped from ExecutionException.
            throw new TaskException(e.getCause());
        }
    }

    public boolean isCompleted()
    {
        // Also true when the task failed or was cancelled, not only on success.
        return future.isDone();
    }
}
