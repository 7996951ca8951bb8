// Stand-in for the engine's Touchable (obfuscated name): childrenOnly lets touches reach the children only.
package j1;

public enum i_2 { enabled, disabled, childrenOnly }
