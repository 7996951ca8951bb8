/*
 * Work unit run by DaemonThreadExecutor. Its return value becomes the TaskFuture result.
 */
package app.task;

public interface Task
{
    Object call();
}
