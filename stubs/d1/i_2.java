// Stand-in for the engine's Sprite: a texture region with position, size, origin, scale, rotation and tint.
package d1;

import c1.b_2;
import g2d.TextureRegion;
import graphics.Color;
import render.Shape;

import java.awt.geom.AffineTransform;

public class i_2 extends l_2 implements Shape {
    private float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
    private final b_2 color = new b_2(0xffffffff);

    public i_2() {
    }

    /** Natural size, origin at the centre. */
    public i_2(TextureRegion region) {
        setRegion(region);
        P(region.getRegionWidth(), region.getRegionHeight());
        J();
    }

    public i_2(i_2 sprite) {
        D(sprite);
    }

    /** set(Sprite): region and all state. */
    public void D(i_2 s) {
        setRegion(s);
        F(s.x, s.y, s.width, s.height);
        I(s.originX, s.originY);
        O(s.scaleX, s.scaleY);
        M(s.rotation);
        setColor(s.color);
    }

    /** draw(batch) */
    public void o(a_2 batch) {
        p(batch, 1);
    }

    /** draw(batch, alphaModulation) */
    public void p(a_2 batch, float alpha) {
        AffineTransform old = batch.transform();
        AffineTransform t = new AffineTransform(old);
        t.translate(x + originX, y + originY);
        t.rotate(Math.toRadians(rotation));
        t.scale(scaleX, scaleY);
        t.translate(-originX, -originY);
        batch.transform(t);
        batch.draw(this, 0, 0, width, height, color, color.a * alpha);
        batch.transform(old);
    }

    /** setBounds */
    public void F(float x, float y, float width, float height) {
        L(x, y);
        P(width, height);
    }

    /** setPosition */
    public void L(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** setSize */
    public void P(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** setOrigin */
    public void I(float x, float y) {
        originX = x;
        originY = y;
    }

    /** setOriginCenter */
    public void J() {
        I(width / 2, height / 2);
    }

    /** setScale */
    public void O(float x, float y) {
        scaleX = x;
        scaleY = y;
    }

    /** setRotation */
    public void M(float degrees) {
        rotation = degrees;
    }

    /** rotate by degrees */
    public void B(float degrees) {
        rotation += degrees;
    }

    /** setScale(both) */
    public void N(float scale) {
        O(scale, scale);
    }

    /** setAlpha */
    public void E(float a) {
        color.a = a;
    }

    /** getColor */
    public b_2 q() {
        // The returned colour is read at each draw, so changing it takes effect without a later
        // setColor, which the engine's Sprite needs.
        return color;
    }

    public float z() {
        return x;
    }

    public float A() {
        return y;
    }

    public float y() {
        return width;
    }

    public float r() {
        return height;
    }

    public float s() {
        return originX;
    }

    public float t() {
        return originY;
    }

    public float u() {
        return rotation;
    }

    public float v() {
        return scaleX;
    }

    public float w() {
        return scaleY;
    }

    @Override
    public float getX() {
        return z();
    }

    @Override
    public float getY() {
        return A();
    }

    @Override
    public float getWidth() {
        return y();
    }

    @Override
    public float getHeight() {
        return r();
    }

    @Override
    public float getScaleX() {
        return v();
    }

    @Override
    public float getScaleY() {
        return w();
    }

    @Override
    public float getRotation() {
        return u();
    }

    @Override
    public Color getColor() {
        return q();
    }

    @Override
    public void setColor(Color c) {
        color.set(c.r, c.g, c.b, c.a);
    }

    @Override
    public void setPosition(float x, float y) {
        L(x, y);
    }

    @Override
    public void setX(float x) {
        L(x, y);
    }

    @Override
    public void setY(float y) {
        L(x, y);
    }

    @Override
    public void setScale(float x, float y) {
        O(x, y);
    }

    @Override
    public void setRotation(float degrees) {
        M(degrees);
    }
}
