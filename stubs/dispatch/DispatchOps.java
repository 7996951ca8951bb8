// Stand-in for kotlinx.coroutines' cancellable resume: resumes at once (no dispatcher, nothing cancels).
package dispatch;

import coroutine.Resumable;
import functions.Lambda1;

public final class DispatchOps {

    public static void resumeCancellable(Resumable continuation, Object result, Lambda1 onCancellation) {
        continuation.resumeWith(result);
    }

    // bit 2 of the mask means onCancellation was not passed
    public static void resumeCancellable$default(Resumable continuation, Object result, Lambda1 onCancellation, int mask, Object marker) {
        resumeCancellable(continuation, result, (mask & 2) != 0 ? null : onCancellation);
    }
}
