package app.pool;

/**
 * How a world of one size is fitted to a screen of another.
 */
public enum ScaleMode {
    /** Stretches the world over the whole target. */
    standard;

    /** The world's size on the target, as {width, height}. */
    public float[] apply(float width, float height, float targetWidth, float targetHeight) {
        return new float[] {targetWidth, targetHeight};
    }
}
