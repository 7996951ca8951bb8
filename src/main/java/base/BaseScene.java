package base;

/**
 * A screen's root group; the scene adds itself to the stage when shown, and its popups go in as
 * layers.
 */
public class BaseScene extends BaseLayer {
}
