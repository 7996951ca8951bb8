// Stand-in for the tween engine's TweenManager under its readable name.
package tween;

public class TweenRunner extends n0.h_2 {
}
