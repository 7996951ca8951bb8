// Stand-in for the engine's Group as the widget helpers see it; implemented by j1.e_2.
package scene;

public interface Group {
    void addActor(j1.b_2 actor);

    float getWidth();

    float getHeight();
}
