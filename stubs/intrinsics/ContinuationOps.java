// Stand-in for the Kotlin runtime's coroutine intrinsics: create() makes a continuation that, when resumed, runs
// the block and resumes the completion with its result or failure. There is no dispatcher to intercept.
package intrinsics;

import base.Outcome;
import base.OutcomeKt;
import coroutine.Resumable;
import functions.Lambda2;

public final class ContinuationOps {

    public static Resumable intercepted(Resumable continuation) {
        return continuation;
    }

    public static Resumable create(Lambda2 block, Object receiver, Resumable completion) {
        return result -> {
            Object outcome = result;
            if (!(result instanceof Outcome.Failure)) {
                try {
                    outcome = block.invoke(receiver, completion);
                } catch (Throwable e) {
                    outcome = OutcomeKt.failure(e);
                }
            }
            completion.resumeWith(outcome);
        };
    }
}
