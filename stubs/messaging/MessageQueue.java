// Stand-in for the game engine's message dispatcher; the game only holds one.
package messaging;

public class MessageQueue {
}
