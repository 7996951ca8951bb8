// Stand-in for the game engine's Music: a streamed, optionally looping sound.
package sound;

public interface MusicHandle {
    void play();

    void stop();

    boolean isPlaying();

    void setLooping(boolean looping);

    void dispose();
}
