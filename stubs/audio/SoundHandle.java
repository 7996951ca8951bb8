// Stand-in for the game engine's platform sound interface (one loaded sound effect): the backend's view of
// sound.SoundHandle, freed by unload().
package audio;

public interface SoundHandle extends sound.SoundHandle {
    void unload();

    @Override
    default void dispose() {
        unload();
    }
}
