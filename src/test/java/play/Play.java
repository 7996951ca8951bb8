/*
 * Drives the game from typed commands under Robolectric: each line of standard input becomes a
 * tap, a back press, a timed run of frames, a text dump of the last frame or a PNG screenshot.
 * main runs this one test through JUnit, with preinstrumented jars off and AWT headless. The
 * toasts and events fields carry counts between calls to show, so each call prints only toasts and
 * Analytics log entries that are new. The session ends on quit, at end of input, or once the
 * activity is finishing.
 */
package play;

import static org.robolectric.Shadows.shadowOf;

import app.platform.Started;
import d1.j_2;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Plays the game from typed commands: the host's screen, finger and back key, nothing more. */
@RunWith(RobolectricTestRunner.class)
public class Play {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("java.awt.headless", "true");
        Result result = JUnitCore.runClasses(Play.class);
        // Prints the stack trace of each failure, since nothing else reports it when run from
        // main.
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // The process exit code is 0 only if the test passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Counts of toasts and Analytics entries already reported by show; both start at zero.
     */
    private int toasts, events;

    @Test
    public void play() throws Exception {
        Started game = new Started();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // The line splits into at most two parts, so the argument keeps its inner spaces: "tap
            // NO LIMIT" gives command "tap" and argument "NO LIMIT".
            String[] command = line.trim().split("\\s+", 2);
            String arg = command.length > 1 ? command[1] : "";
            switch (command[0]) {
                case "tap" -> {
                    // tap returns false when no drawn label or region matches.
                    if (!game.tap(arg)) System.out.println("nothing drawn named " + arg);
                }
                case "back" -> game.back();
                case "wait" -> {
                    // Seconds become milliseconds, so "wait 0.5" runs about 500 ms; a missing or
                    // non-numeric argument throws and fails the test.
                    long end = System.currentTimeMillis() + (long) (Double.parseDouble(arg) * 1000);
                    while (System.currentTimeMillis() < end) {
                        // Each step advances the game 0.016 s and then sleeps 16 ms, so game time
                        // roughly follows wall time.
                        game.frames(0.016f);
                        Thread.sleep(16);
                    }
                }
                case "show" -> show();
                case "shot" -> ImageIO.write(j_2.frame(), "png", new File(arg));
                case "quit" -> {
                    return;
                }
                // A blank line trims to "" and splits to a single empty command, which does
                // nothing.
                case "" -> { }
                default -> System.out.println("commands: tap <label text or region name>, back, wait <seconds>, show, shot <file.png>, quit");
            }
            // Checked after every command, so a back press that closes the activity ends the
            // session.
            if (game.activity.isFinishing()) {
                System.out.println("the game has closed");
                return;
            }
        }
    }

    /** What the last frame drew (top-left corner and size in screen pixels), then new toasts and analytics events. */
    private void show() {
        for (j_2.Drawn d : j_2.drawn()) {
            System.out.printf("%s  at %d,%d  %dx%d%n", d.what().replace("\n", "\\n"), d.bounds().x, d.bounds().y, d.bounds().width, d.bounds().height);
        }
        List<android.widget.Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Several new toasts print only the latest one's text.
        if (shown.size() > toasts) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        toasts = shown.size();
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("Analytics");
        // Prints only the entries logged since the previous call.
        logged.subList(events, logged.size()).forEach(e -> System.out.println("event: " + e.msg));
        events = logged.size();
    }
}
