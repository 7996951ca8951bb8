// Stand-in for the engine's Batch (readable name, second twin); implemented by d1.j_2.
package render;

public interface Canvas {
    void begin();

    void end();
}
