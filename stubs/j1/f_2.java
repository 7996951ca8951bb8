// Stand-in for the engine's InputEvent (handed to click listeners; nothing is read from it).
package j1;

public class f_2 {
}
