package game.poker;

/**
 * Posted on the event bus when a task count or tier changes.
 */
public class DataChangedEvent {
}
