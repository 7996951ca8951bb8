package game.poker;

/**
 * Tween target type of EmptyShapeAdapter; nothing tweens it.
 */
public class ShapeRef {
}
