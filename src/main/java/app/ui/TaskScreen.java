/*
 * Shows a popup listing tasks in a scroll pane, with a title and a close button that plays a click
 * and calls `close()`. The constructor stores itself in the static `instance`, then builds
 * `taskList`, wraps it in `scrollPane`, and fills it from `TaskManager.getSortedTasks()`.
 * `addRows` calls `taskList.M0()` and then creates a `TaskRow` per task; each row attaches itself
 * to `taskList`.
 */
package app.ui;

import j1.b_2;
import j1.e_2;

import java.util.List;

import app.audio.GameAssets;

import app.game.GameManager;

import game.poker.ScreenScale;
import game.poker.Task;
import game.poker.TaskManager;
import game.poker.WidgetFactory;

import l1.k_2;
import l1.q_2;

import m1.d_2;

public class TaskScreen extends BasePopup {
    /**
     * Overwritten on every construction, so it holds the most recently built screen.
     */
    public static TaskScreen instance;
    public e_2 closeButton;

    public q_2 taskList;
    public k_2 scrollPane;

    public TaskScreen() {
        instance = this;

        b_2 background = WidgetFactory.addSpriteSized(GameAssets.instance.findRegion("bg_middle_title"),
            ScreenScale.screenWidth / 2, ScreenScale.screenHeight / 2,
            1, ScreenScale.screenWidth / 1.6f, 500f, content);

        z0.b_2 title = new z0.b_2("", "Task", c1.b_2.e, 36);
        title.M0(true);
        title.Q0();
        title.s0(background.Q(1), background.S(2) - title.C() / 2 - 10, 1);
        I0(title);

        closeButton = WidgetFactory.addImageNatural(GameAssets.instance.findRegion("btn_close"),
            background.Q(18) - 8, background.S(2) - 8, 1, content);
        // Same close sequence as the other popups: the click sound, then close().
        closeButton.q(new d_2() {
            @Override
            public void l(j1.f_2 event, float x, float y) {
                GameManager.getInstance().getFeedback().playClick();
                close();
            }
        });

        taskList = new q_2();

        scrollPane = new k_2(taskList);
        scrollPane.w0(background.O(), background.C() * 0.8f);
        scrollPane.s0(background.Q(4), background.S(4) + 16, 4);
        content.I0(scrollPane);

        // Rows are added after `taskList` is wrapped in `scrollPane`, and they go into the list
        // that pane shows.
        addRows(TaskManager.getSortedTasks());

        scrollPane.A1(0);
    }

    /**
     * Public, so callers can reload the list with another task list.
     */
    public void addRows(List<Task> tasks) {
        taskList.M0();
        for (Task task : tasks) {
            // Built only for its side effect: the `TaskRow` constructor appends the row to
            // `taskList`.
            new TaskRow(task, taskList);
        }
    }
}
