// Stand-in for the engine's Widget (an actor that lays itself out; nothing more is needed here).
package l1;

public class y_2 extends j1.b_2 {
}
