// Stand-in for the game engine's Screen interface: d show, f render(delta), b resize, m hide.
package q0;

public interface r_2 {
    void d();

    void f(float delta);

    void b(int width, int height);

    void m();

    void pause();

    void resume();
}
