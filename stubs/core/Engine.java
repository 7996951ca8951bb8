// Stand-in for the game engine's static service holder (app, graphics, input, gl, audio, files), set by the Android start.
package core;

import java.io.InputStream;

public final class Engine {
    public static App app;
    public static Graphics graphics;
    public static Input input;
    public static GL gl = new GL();
    public static Audio audio;
    public static Files files;

    public interface App {
        Preferences getPreferences(String name);

        /** Exits the app. */
        void f();

        /** The application listener (the game). */
        Object v();
    }

    public interface Graphics {
        float getDeltaTime();

        int getWidth();

        int getHeight();
    }

    public interface Input {
        void setInputProcessor(InputProcessor processor);

        void setCatchBackKey(boolean catchBack);

        void vibrate(int ms);
    }

    public interface Files {
        default files.AssetFile internal(String path) {
            return new files.AssetFile(path);
        }

        InputStream read(String path);

        /** Names of the entries of an asset folder. */
        String[] list(String dir);
    }

    public interface Audio {
        sound.SoundHandle newSound(files.AssetFile file);

        sound.MusicHandle newMusic(files.AssetFile file);
    }

    /** The GL calls the game makes: clearing fills the frame; blending is always on in Java2D. */
    public static class GL {
        private float r, g, b, a;

        public void glClearColor(float r, float g, float b, float a) {
            this.r = r;
            this.g = g;
            this.b = b;
            this.a = a;
        }

        public void glClear(int mask) {
            d1.j_2.clearFrame(r, g, b, a);
        }

        public void glEnable(int cap) {
        }

        public void glBlendFunc(int src, int dst) {
        }
    }
}
