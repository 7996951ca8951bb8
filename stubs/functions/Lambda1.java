// Stand-in for the Kotlin runtime's Function1.
package functions;

public interface Lambda1 {
    Object invoke(Object a);
}
