// Stand-in for the Kotlin runtime's Function2.
package functions;

public interface Lambda2 {
    Object invoke(Object a, Object b);
}
