/*
 * Lets a tween engine read and write a Shape's attributes as float arrays, picking the attribute
 * by the numbers listed on getShapePoints. readPoints fills the array and returns how many slots
 * it used. writePoints applies the same layout back, so values read under one number can be
 * written under the same number.
 */
package game.poker;

import graphics.Color;
import render.Shape;
import tween.ShapeAccessor;

public class ShapeAdapter implements ShapeAccessor {

    @Override
    public int readPoints(Object target, int srcAttrType, float[] rdValues) {
        // The target must be a Shape, or the cast throws ClassCastException.
        return getShapePoints((Shape) target, srcAttrType, rdValues);
    }

    @Override
    public void writePoints(Object target, int srcAttrType, float[] wrValues) {
        setShapePoints((Shape) target, srcAttrType, wrValues);
    }

    // Attribute types: 1 position, 2 centre, 3 scale, 4 rotation, 5 alpha, 6 rgb, 7 y, 8 x.
    public int getShapePoints(Shape shape, int param, float[] values) {
        // Returns 2 for position, centre and scale, 1 for rotation, alpha, y and x, and 3 for RGB,
        // and the array must hold that many. An unknown number leaves count at -1, which the
        // assertion catches only when assertions are enabled.
        int count = -1;

        switch (param) {
            case 1:
                values[0] = shape.getX();
                values[1] = shape.getY();
                count = 2;
                break;
            case 2:
                // The centre is the top-left corner plus half the size, so x 100 with width 40
                // gives 120.
                values[0] = shape.getX() + shape.getWidth()/2;
                values[1] = shape.getY() + shape.getHeight()/2;
                count = 2;
                break;
            case 3:
                values[0] = shape.getScaleX();
                values[1] = shape.getScaleY();
                count = 2;
                break;
            case 4:
                values[0] = shape.getRotation();
                count = 1;
                break;
            case 5:
                values[0] = shape.getColor().a;
                count = 1;
                break;
            case 6:
                values[0] = shape.getColor().r;
                values[1] = shape.getColor().g;
                values[2] = shape.getColor().b;
                count = 3;
                break;
            case 7:
                values[0] = shape.getY();
                count = 1;
                break;
            case 8:
                values[0] = shape.getX();
                count = 1;
                break;
        }

        assert count != -1;

        return count;
    }

    /**
     * Mirrors getShapePoints: the array must hold as many values as that method returns for the
     * same number.
     */
    public void setShapePoints(Shape shape, int param, float[] values) {
        switch (param) {
            case 1:
                shape.setPosition(values[0], values[1]);
                break;
            case 2:
                // Turns a centre back into a top-left corner using the current size, so centre 120
                // with width 40 puts x at 100.
                shape.setPosition(values[0] - shape.getWidth()/2, values[1] - shape.getHeight()/2);
                break;
            case 3:
                shape.setScale(values[0], values[1]);
                break;
            case 4:
                shape.setRotation(values[0]);
                break;
            case 5:
                // Changes one part of the shape's colour object and passes it back to setColor,
                // keeping the other channels as they were read.
                Color color0 = shape.getColor();
                color0.set(color0.r, color0.g, color0.b, values[0]);
                shape.setColor(color0);
                break;
            case 6:
                Color color1 = shape.getColor();
                color1.set(values[0], values[1], values[2], color1.a);
                shape.setColor(color1);
                break;
            case 7:
                shape.setY(values[0]);
                break;
            case 8:
                shape.setX(values[0]);
                break;
            // Unknown numbers change nothing; the assertion flags them only when assertions are
            // enabled.
            default:
                assert false;
        }
    }
}
