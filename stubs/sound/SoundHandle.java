// Stand-in for the game engine's Sound: a loaded sound effect.
package sound;

public interface SoundHandle {
    long play();

    void stop();

    void dispose();
}
