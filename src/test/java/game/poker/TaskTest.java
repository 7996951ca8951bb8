/*
 * Covers daily tasks: tier progress for one task, the order TaskManager gives its tasks, and the
 * counts DailyTaskTracker stores and clears when the day changes. Counts and saved days go through
 * GameData, so reloading and day changes can be tested by editing stored values.
 */
package game.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.game.TestGame;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;

public class TaskTest {
    @Before
    public void setUp() {
        TestGame.start();
    }

    @Test
    public void tiersAdvanceAndClampAtTheLast() {
        Task task = new Task("Wins", "Win % times", new int[] {3, 5}, new long[] {10, 20});
        // A count of 4 passes the first target of 3, so the task is claimable, shows 4/3, and the
        // % in its text takes the target.
        DailyTaskTracker.setCount("Wins", 4);
        assertTrue(task.isCompleted());
        assertEquals("Win 3 times", task.getDescription());
        assertEquals("4/3", task.getProgressText());
        task.advance();
        assertFalse(task.isCompleted());
        assertEquals(20, task.getReward());
        // Past the last tier the task is finished, and the target and reward stay at the last
        // values, 5 and 20.
        task.advance();
        assertTrue(task.isFinished());
        assertEquals(5, task.getTarget());
        assertEquals(20, task.getReward());
        // A new Task with the same key starts at index 2, the tier the first one reached.
        assertEquals(2, new Task("Wins", "", new int[] {3, 5}, new long[] {10, 20}).index);
    }

    @Test
    public void claimableTasksComeFirstAndFinishedLast() {
        new TaskManager();
        assertFalse(TaskManager.hasClaimable());
        DailyTaskTracker.setCount(Task.TaskType.GameCount.name(), 10);
        // GameCount, claimable at 10, sorts first, and Login sorts last, at index 6.
        TaskManager.instance.tasks.get(0).advance();
        assertTrue(TaskManager.hasClaimable());
        List<Task> sorted = TaskManager.getSortedTasks();
        assertEquals(Task.TaskType.GameCount.name(), sorted.get(0).key);
        assertEquals(Task.TaskType.WinTimes.name(), sorted.get(1).key);
        assertEquals(Task.TaskType.Login.name(), sorted.get(6).key);
    }

    @Test
    public void countsPersistAndResetOnANewDay() {
        new TaskManager();
        DailyTaskTracker.initDefaults();
        assertEquals(1, DailyTaskTracker.getCount(Task.TaskType.Login.name()));
        // increment returns the new count: 0 + 3 = 3.
        assertEquals(3, DailyTaskTracker.increment("WinTimes", 3));
        DailyTaskTracker.counts.clear();
        // After the map is cleared, reloading from storage gives the saved 3 back.
        DailyTaskTracker.loadAll();
        assertEquals(3, DailyTaskTracker.getCount("WinTimes"));

        DailyTaskTracker.initDefaults();
        // On the same day, initDefaults keeps the counts.
        assertEquals(3, DailyTaskTracker.getCount("WinTimes"));
        // The day of the last reset moves back by one.
        GameData.saveLong("daybyday", GameData.loadLong("daybyday", 0) - TimeUnit.DAYS.toMillis(1));
        TaskManager.instance.tasks.get(1).advance();
        // With the stored day one day old, initDefaults zeroes the counts, resets task tiers to 0
        // and counts today's login again.
        DailyTaskTracker.initDefaults();
        assertEquals(0, DailyTaskTracker.getCount("WinTimes"));
        assertEquals(0, TaskManager.instance.tasks.get(1).index);
        assertEquals(1, DailyTaskTracker.getCount(Task.TaskType.Login.name()));
    }
}
