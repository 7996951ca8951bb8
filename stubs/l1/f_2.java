// Stand-in for the engine's ImageButton: a table holding one image of the drawable, sized to it.
package l1;

public class f_2 extends q_2 {
    private final e_2 image;

    public f_2(m1.f_2 drawable) {
        image = new e_2(drawable);
        I0(image);
        w0(image.O(), image.C());
    }

    /** getImage */
    public e_2 I1() {
        return image;
    }
}
