// Stand-in for the game engine's marker interface of an application component.
package core;

public interface Component {
}
