/*
 * Builds a fixed list of tasks and exposes it through a static instance set in the constructor;
 * the static helpers need one TaskManager to exist first. Tasks read their progress from
 * DailyTaskTracker counters named after TaskType values. Counter changes and daily resets post a
 * DataChangedEvent on the default EventBus so listeners can refresh.
 */
package game.poker;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class TaskManager {
    public static TaskManager instance;

    public List<Task> tasks = new ArrayList<>();

    /**
     * Tasks are built before the first event is posted, so listeners already see the full list;
     * each Task loads its saved tier, which needs GameData.
     */
    public TaskManager() {
        instance = this;

        createTasks();
        postUpdate();
    }

    /**
     * Orders tasks for display: claimable ones (target met, tiers left) first, then those still in
     * progress, then finished ones, each group in list order. The three tests never overlap and
     * cover every case, so each task appears exactly once.
     */
    public static List<Task> getSortedTasks() {
        List<Task> result = new ArrayList<>();

        for (Task task : instance.tasks) {
            if (task.isCompleted() && !task.isFinished()) {
                result.add(task);
            }
        }
        for (Task task : instance.tasks) {
            if (!task.isCompleted() && !task.isFinished()) {
                result.add(task);
            }
        }
        for (Task task : instance.tasks) {
            if (task.isFinished()) {
                result.add(task);
            }
        }

        return result;
    }

    /**
     * True when any task has reached its current target and still has tiers left.
     */
    public static boolean hasClaimable() {
        for (Task task : instance.tasks) {
            if (task.isCompleted() && !task.isFinished()) {
                return true;
            }
        }
        return false;
    }

    public static void postUpdate() {
        EventBus.getDefault().post(new DataChangedEvent());
    }

    /**
     * Sets every task back to tier 0 and saves it; DailyTaskTracker.resetAll zeroes the counters
     * before calling this.
     */
    public static void resetDaily() {
        for (Task task : instance.tasks) {
            task.reset();
        }

        postUpdate();
    }

    /**
     * Thresholds and rewards pair up by position, so both arrays must be the same length. Login
     * has one tier of 1, and once advanced it stays finished until resetDaily; the other tasks
     * have nine tiers each.
     */
    public final void createTasks() {
        tasks.add(new Task(
                Task.TaskType.Login.name(),
                "Login every day!",
                new int[]{1},
                new long[]{1000L}
        ));
        tasks.add(new Task(
                Task.TaskType.GameCount.name(),
                "Play game % times!",
                new int[]{10, 20, 30, 50, 70, 100, 150, 300, 500},
                new long[]{300L, 500L, 800L, 1000L, 2000L, 3000L, 5000L, 10000L, 20000L}
        ));
        tasks.add(new Task(
                Task.TaskType.WinTimes.name(),
                "Win % times in the game!",
                new int[]{3, 5, 10, 15, 20, 30, 50, 70, 100},
                new long[]{500L, 800L, 1000L, 2000L, 3000L, 5000L, 10000L, 20000L, 40000L}
        ));
        tasks.add(new Task(
                Task.TaskType.StreakWinTimes.name(),
                "Win % consecutive times in the game!",
                new int[]{3, 5, 8, 10, 15, 20, 30, 40, 100},
                new long[]{1000L, 2000L, 3000L, 5000L, 10000L, 20000L, 40000L, 60000L, 800000L}
        ));
        tasks.add(new Task(
                Task.TaskType.WinSequence.name(),
                "Win game with Sequence % times!",
                new int[]{1, 3, 5, 10, 20, 30, 50, 70, 100},
                new long[]{1000L, 2000L, 3000L, 5000L, 10000L, 20000L, 40000L, 80000L, 160000L}
        ));
        tasks.add(new Task(
                Task.TaskType.WinPureSequence.name(),
                "Win game with Pure Sequence % times!",
                new int[]{1, 3, 5, 10, 20, 30, 50, 70, 100},
                new long[]{2000L, 3000L, 5000L, 10000L, 20000L, 40000L, 80000L, 160000L, 300000L}
        ));
        tasks.add(new Task(
                Task.TaskType.WinTrail.name(),
                "Win game with Trail % times!",
                new int[]{1, 3, 5, 10, 20, 30, 50, 70, 100},
                new long[]{3000L, 5000L, 10000L, 20000L, 40000L, 80000L, 160000L, 300000L, 800000L}
        ));
    }
}
