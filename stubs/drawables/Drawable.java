// Stand-in for the engine's Drawable (readable name), the same interface as m1.f_2.
package drawables;

public interface Drawable extends m1.f_2 {
}
