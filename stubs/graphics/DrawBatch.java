// Stand-in for the engine's SpriteBatch (readable name), the same class as d1.j_2.
package graphics;

public class DrawBatch extends d1.j_2 {
}
