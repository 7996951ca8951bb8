package app.platform;

/**
 * Settings the platform components are built with.
 */
public class Host {
    /** Capacity of the buffer cache each SceneHolder creates. */
    public int cacheSize;
}
