/*
 * Loads each sound or music file from the assets into a single SoundPool of at most 8 streams and
 * hands out handles: SoundPlayer for sounds, and an anonymous MusicHandle for music. The music
 * handle keeps its last stream id so that stop and isPlaying can use it. release, called when the
 * activity is destroyed, frees the pool shared by all handles.
 */
package app.platform;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import core.Engine;
import files.AssetFile;
import java.io.IOException;
import java.io.UncheckedIOException;
import sound.MusicHandle;
import sound.SoundHandle;

/**
 * Sounds and looping music, all played through one SoundPool from the app's assets.
 */
final class PoolAudio implements Engine.Audio {
    private final SoundPool pool = new SoundPool.Builder().setMaxStreams(8).build();
    private final AssetManager assets;
    private final AudioManager audioManager;

    PoolAudio(Context context) {
        assets = context.getAssets();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    void release() {
        pool.release();
    }

    private int load(AssetFile file) {
        // try-with-resources closes the descriptor once load has returned, and an open failure is
        // rethrown unchecked.
        try (AssetFileDescriptor fd = assets.openFd(file.path())) {
            return pool.load(fd, 1);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public SoundHandle newSound(AssetFile file) {
        return new SoundPlayer(pool, audioManager, load(file));
    }

    @Override
    public MusicHandle newMusic(AssetFile file) {
        int sound = load(file);
        return new MusicHandle() {
            private boolean looping;
            private int stream;

            // A loop count of -1 repeats the sample until it is stopped, and 0 plays it once. Both
            // volumes, the priority and the rate are all 1.
            @Override public void play() { stream = pool.play(sound, 1, 1, 1, looping ? -1 : 0, 1); }
            @Override public void stop() { pool.stop(stream); stream = 0; }
            /** True from play until stop (SoundPool tells no end of a stream). */
            @Override public boolean isPlaying() { return stream != 0; }
            @Override public void setLooping(boolean looping) { this.looping = looping; }
            // The stream is stopped before the sample is unloaded, which also clears stream so
            // isPlaying turns false.
            @Override public void dispose() { stop(); pool.unload(sound); }
        };
    }
}
