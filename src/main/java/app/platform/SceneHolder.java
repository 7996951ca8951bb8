/*
 * Holds its parent game context and a buffer cache sized from the host's cacheSize value.
 */
package app.platform;

import cache.BufferCache;
import core.Component;

public class SceneHolder implements Component {
    final GameContext parent;

    BufferCache cache;

    public SceneHolder (GameContext parent, Host host) {
        this.parent = parent;
        this.cache = new BufferCache(host.cacheSize);
    }
}
