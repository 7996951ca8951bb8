// Stand-in for the tween engine's TweenCallback: type is BEGIN 1, START 2, END 4 or COMPLETE 8.
package n0;

public interface f_2 {
    void a(int type, a_2 source);
}
