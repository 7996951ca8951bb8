// Stand-in for the engine's Touchable (readable name); maps to j1.i_2 by name.
package scene;

public enum Touchable { enabled, disabled }
