// Stand-in for the Kotlin runtime's Continuation.
package coroutine;

public interface Resumable {
    void resumeWith(Object result);
}
