/*
 * Checks that getResult returns a task's value or throws a TaskException whose cause is the task's
 * own exception. It also checks that a disposed executor refuses new work with a TaskException.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.pool.TaskException;

import org.junit.Test;

public class DaemonThreadExecutorTest {

    @Test
    public void futureGivesTheResultOrTheTasksOwnException() {
        DaemonThreadExecutor executor = new DaemonThreadExecutor(2, "loader");
        assertEquals(42, executor.submitTask(() -> 6 * 7).getResult());
        TaskFuture failing = executor.submitTask(() -> {
            throw new IllegalStateException("bad asset");
        });
        TaskException e = assertThrows(TaskException.class, failing::getResult);
        assertTrue(e.getCause() instanceof IllegalStateException);
        // A task that threw still counts as completed.
        assertTrue(failing.isCompleted());
        executor.dispose();
    }

    @Test
    public void submitAfterDisposeIsRefused() {
        DaemonThreadExecutor executor = new DaemonThreadExecutor(1, "loader");
        executor.dispose();
        assertThrows(TaskException.class, () -> executor.submitTask(() -> null));
    }
}
