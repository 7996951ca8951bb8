/*
 * Tests startCoroutine with a block that takes a receiver and a completion. A plain return value
 * reaches the completion directly, and an exception thrown by the block arrives wrapped in
 * Outcome.Failure. When the completion itself throws on the result, it is called once more with
 * that failure, and the exception is then rethrown to the caller.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import base.Outcome;
import coroutine.Resumable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CoroutinesKtTest {

    @Test
    public void blockRunsAndCompletionGetsItsResult() {
        List<Object> results = new ArrayList<>();
        // The assertion directly after the call shows that the result is delivered before
        // startCoroutine returns.
        CoroutinesKt.startCoroutine((receiver, completion) -> "dealt " + receiver, "table", results::add, null);
        assertEquals(List.of("dealt table"), results);
    }

    @Test
    public void blockFailureReachesTheCompletion() {
        List<Object> results = new ArrayList<>();
        IllegalStateException boom = new IllegalStateException("boom");
        CoroutinesKt.startCoroutine((receiver, completion) -> { throw boom; }, null, results::add, null);
        assertSame(boom, ((Outcome.Failure) results.get(0)).exception);
    }

    @Test
    public void failureWhileResumingReachesTheCompletionAndIsRethrown() {
        List<Object> results = new ArrayList<>();
        IllegalStateException boom = new IllegalStateException("boom");
        // This completion throws on any result that is not a failure. The first call, with "done",
        // therefore throws boom, and the second call, with the Outcome.Failure, returns normally.
        Resumable completion = result -> {
            results.add(result);
            if (!(result instanceof Outcome.Failure)) {
                throw boom;
            }
        };
        // The same boom instance is expected both in the second completion call and as the
        // exception thrown out of startCoroutine.
        assertSame(boom, assertThrows(IllegalStateException.class,
                () -> CoroutinesKt.startCoroutine((receiver, c) -> "done", null, completion, null)));
        assertEquals("done", results.get(0));
        assertTrue(results.get(1) instanceof Outcome.Failure);
        assertSame(boom, ((Outcome.Failure) results.get(1)).exception);
    }
}
