/*
 * Wraps one loaded SoundPool sound, playing it at equal left and right volume and remembering up
 * to eight recent stream ids so that stop can halt them.
 */
package app.platform;

import android.media.AudioManager;
import android.media.SoundPool;
import app.pool.IntList;
import audio.SoundHandle;

final class SoundPlayer implements SoundHandle {
    final SoundPool soundPool;
    final AudioManager audioManager;
    final int soundId;

    final IntList streams = new IntList(8);

    SoundPlayer (SoundPool soundPool, AudioManager audioManager, int soundId) {
        this.soundPool = soundPool;
        this.audioManager = audioManager;
        this.soundId = soundId;
    }

    @Override public void unload () {
        soundPool.unload(soundId);
    }

    @Override
    public long play() {
        return play(1f);
    }

    /**
     * Plays once with priority 1, no loop and normal rate. SoundPool gives 0 when play fails,
     * which becomes -1 here; otherwise the new id goes to the front of the list. When eight ids
     * are already held the list is emptied first, so stop no longer reaches those older streams.
     */
    public long play(float volume) {
        if (streams.size == 8) {
            streams.clear();
        }
        int id = soundPool.play(soundId, volume, volume, 1, 0, 1f);
        if (id == 0) return -1;
        streams.insert(0, id);
        return id;
    }

    /**
     * Stops each remembered stream; the ids stay in the list afterwards.
     */
    @Override
    public void stop() {
        int end = streams.size;
        for (int i = 0; i < end; i++) {
            soundPool.stop(streams.get(i));
        }
    }

}
