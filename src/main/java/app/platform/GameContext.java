package app.platform;

/**
 * The application that platform components such as SceneHolder belong to.
 */
public interface GameContext {
}
