/*
 * Builds one row of the task list for a `Task` and keeps its widgets in step with the task's
 * state. The constructor creates the name, reward and progress labels, a claim button and a check
 * icon. It hides the last three, appends the row to the given list, then calls `refresh`.
 * `refresh` rewrites the texts and shows the check icon if the task is finished, the claim button
 * if it is completed, or else the progress label. A claim advances the task, posts an update, and
 * offers a doubled bonus; the reward is granted from that offer's callback, and the row then
 * refreshes itself.
 */
package app.ui;

import j1.e_2;

import l1.q_2;

import m1.d_2;

import z0.b_2;

import app.game.GameManager;

import game.poker.GameDialogs;
import game.poker.ScoreFormatter;
import game.poker.ScreenScale;
import game.poker.Task;
import game.poker.TaskManager;
import game.poker.WidgetFactory;

public class TaskRow extends e_2 {
    public GameManager game;
    public e_2 claimButton = null;
    public b_2 progressLabel;
    public b_2 nameLabel;
    public b_2 rewardLabel;
    public l1.e_2 checkIcon;

    public TaskRow(Task task, q_2 taskList) {
        game = GameManager.getInstance();
        d1.l_2 bgSprite = game.getAssets().findRegion("task_row_item_bg");
        w0(ScreenScale.screenWidth / 1.8f, bgSprite.b());
        WidgetFactory.addCenteredSprite(bgSprite, ScreenScale.screenWidth / 1.7f, 76, this);

        nameLabel = new b_2("", task.getDescription(), c1.b_2.e, 20);
        nameLabel.M0(true);
        nameLabel.Q0();
        nameLabel.s0(nameLabel.O() / 2 + 10, C() / 2, 1);
        I0(nameLabel);

        // "100K" is only the initial text; `refresh`, called at the end of the constructor,
        // replaces it with `ScoreFormatter.format(task.getReward())`.
        rewardLabel = new b_2("", "100K", GameDialogs.colorGold, 30);
        rewardLabel.M0(true);
        rewardLabel.Q0();
        rewardLabel.s0(rewardLabel.O() / 2 + O() * 0.6f, C() / 2, 1);
        I0(rewardLabel);

        claimButton = WidgetFactory.addLabeledButton("(" + task.getProgressText() + ")\nClaim", c1.b_2.e,
            0.7f, game.getAssets().findRegion("button_green"),
            0, 0, 16, 140, 100, this);
        // Assumes `addLabeledButton` puts its label as the button's second child; a different
        // child order would make this cast fail.
        b_2 label = (b_2) claimButton.T0().get(1);
        label.N0(c1.b_2.s, 1);
        label.D0(claimButton.C() / 2 + 6, 1);
        claimButton.s0(O() - 4 - claimButton.O() / 2, C() / 2, 1);

        checkIcon = new l1.e_2(game.getAssets().findRegion("sign_v"));
        checkIcon.s0(claimButton.Q(1), C() / 2, 1);
        I0(checkIcon);

        progressLabel = new b_2("", task.getProgressText(), c1.b_2.e, 30);
        progressLabel.M0(true);
        progressLabel.Q0();
        progressLabel.s0(claimButton.Q(1), C() / 2, 1);
        I0(progressLabel);

        // All three state widgets start hidden, so the first `refresh` makes exactly one of them
        // visible.
        claimButton.z0(false);
        progressLabel.z0(false);
        checkIcon.z0(false);

        taskList.x1().e(10);
        // The row adds itself to `taskList`, so callers such as `TaskScreen.addRows` need not keep
        // the object.
        taskList.g1(this);

        refresh(task);
    }

    public final void playIdleAnimation() {
        o(k1.a_2.d(0.3f));
    }

    public final void playAnimationThen(j1.a_2 action) {
        o(k1.a_2.p(k1.a_2.e(0.3f), action));
    }

    public final void refresh(Task task) {
        // Hidden first so it reappears only in the completed branch below.
        claimButton.z0(false);
        nameLabel.O0(task.getDescription());
        progressLabel.O0(task.getProgressText());
        long reward = task.getReward();
        rewardLabel.O0(ScoreFormatter.format(reward));
        // Re-applied after the text change so the progress label's placement is recomputed from
        // the new text.
        progressLabel.Q0();
        progressLabel.s0(claimButton.Q(1), C() / 2, 1);

        if (task.isFinished()) {
            checkIcon.z0(true);
        } else if (task.isCompleted()) {
            claimButton.z0(true);
            claimButton.t();
            claimButton.q(new d_2() {
                private void refreshAfterClaim(Task taskInner) {
                    TaskRow.this.refresh(taskInner);
                    TaskRow.this.playIdleAnimation();
                }

                private void grantReward(long baseReward, Task taskInner, boolean doubled) {
                    // For a reward of 100000, an accepted bonus adds 200000 and a declined one
                    // adds 100000.
                    long finalReward = doubled ? baseReward * 2 : baseReward;
                    GameManager.getInstance().addPlayerAmount(finalReward);
                    // `refreshAfterClaim` is handed to `playAnimationThen`, so the row refreshes
                    // and idles only through that action.
                    TaskRow.this.playAnimationThen(k1.a_2.l(() -> refreshAfterClaim(taskInner)));
                    TaskManager.postUpdate();
                }

                @Override
                public void l(j1.f_2 event, float x, float y) {
                    super.l(event, x, y);
                    TaskRow.this.claimButton.z0(false);
                    // The task is advanced and an update posted at click time, before the bonus
                    // choice. `grantReward` posts a second update once the reward is added.
                    task.advance();
                    TaskManager.postUpdate();
                    // The reward is doubled when the bonus offer is accepted.
                    GameDialogs.offerDoubleBonus(reward, doubled -> grantReward(reward, task, doubled));
                }
            });
        } else {
            progressLabel.z0(true);
        }
    }
}
