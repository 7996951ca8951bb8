// Stand-in for the Kotlin runtime's ResultKt.
package base;

public final class OutcomeKt {
    public static Object failure(Throwable exception) {
        return new Outcome.Failure(exception);
    }
}
