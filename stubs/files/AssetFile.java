// Stand-in for the game engine's FileHandle: a path in the app's assets, read through Engine.files.
package files;

import core.Engine;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AssetFile {
    private final String path;

    public AssetFile(String path) {
        this.path = path;
    }

    public String path() {
        return path;
    }

    public InputStream read() {
        return Engine.files.read(path);
    }

    /** The entries of this folder whose names end with suffix. */
    public AssetFile[] list(String suffix) {
        List<AssetFile> found = new ArrayList<>();
        for (String name : Engine.files.list(path)) {
            if (name.endsWith(suffix)) found.add(new AssetFile(path + "/" + name));
        }
        return found.toArray(new AssetFile[0]);
    }
}
