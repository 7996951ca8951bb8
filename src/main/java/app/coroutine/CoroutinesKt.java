/*
 * Helpers that start a coroutine on its dispatcher by resuming it with a Unit result. If starting
 * throws, the failure is sent to a completion continuation and the throwable is rethrown.
 */
package app.coroutine;

import base.Outcome;
import base.OutcomeKt;
import base.UnitValue;

import coroutine.Resumable;

import dispatch.DispatchOps;

import functions.Lambda1;
import functions.Lambda2;

import intrinsics.ContinuationOps;

public abstract class CoroutinesKt {
  /**
   * Resumes the continuation with a failure outcome and then rethrows the same throwable. The
   * catch passes it through sneakyThrow, so even checked throwables leave unwrapped.
   */
  private static final void resumeWithException(Resumable continuation, Throwable exception) {
    try {
      continuation.resumeWith(Outcome.wrap(OutcomeKt.failure(exception)));
      throw exception;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }
  
  /**
   * Resumes an existing continuation; fatalCompletion, not the continuation itself, receives any
   * failure raised while dispatching.
   */
  public static final void startCancellable(Resumable continuation, Resumable fatalCompletion) {
    try {
      Resumable intercepted = ContinuationOps.intercepted(continuation);
      DispatchOps.resumeCancellable$default(intercepted, Outcome.wrap(UnitValue.INSTANCE), null, 2, null);
    } catch (Throwable e) {
      resumeWithException(fatalCompletion, e);
    }
  }
  
  /**
   * Creates a continuation from block and receiver that reports to completion, then dispatches it
   * with onCancellation.
   */
  public static final void startCoroutine(Lambda2 block, Object receiver, Resumable completion, Lambda1 onCancellation) {
    try {
      Resumable intercepted = ContinuationOps.intercepted(ContinuationOps.create(block, receiver, completion));
      DispatchOps.resumeCancellable(intercepted, Outcome.wrap(UnitValue.INSTANCE), onCancellation);
    } catch (Throwable e) {
      resumeWithException(completion, e);
    }
  }
  
  // bit 4 of the mask means onCancellation was not passed
  public static void startCoroutine$default(Lambda2 block, Object receiver, Resumable completion, Lambda1 onCancellation, int mask, Object marker) {
    startCoroutine(block, receiver, completion, (mask & 4) != 0 ? null : onCancellation);
  }
  
  /**
   * The unchecked cast lets any Throwable escape without a throws clause. The RuntimeException
   * return type lets callers write "throw sneakyThrow(e)".
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
