// Stand-in for the Kotlin runtime's Result: a value is kept as is, a failure as an Outcome.Failure.
package base;

public final class Outcome {
    public static Object wrap(Object value) {
        return value;
    }

    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
