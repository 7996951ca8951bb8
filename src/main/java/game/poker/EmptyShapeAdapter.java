/*
 * Implements the shape accessor interface with attribute numbers 1 to 8 but never touches a shape.
 * Reading and writing reject a null target, then pass null as the shape. Each numbered attribute
 * ends in throw null, which raises a NullPointerException, so only unknown numbers return
 * normally.
 */
package game.poker;

import java.util.Objects;

import tween.ShapeAccessor;

public class EmptyShapeAdapter implements ShapeAccessor {

    @Override
    public int readPoints(Object target, int srcAttrType, float[] rdValues) {
        Objects.requireNonNull(target);
        return getShapePoints(null, srcAttrType, rdValues);
    }

    @Override
    public void writePoints(Object target, int srcAttrType, float[] wrValues) {
        Objects.requireNonNull(target);
        setShapePoints(null, srcAttrType, wrValues);
    }

    /**
     * Numbers 1 to 8 throw a NullPointerException. Any other number skips the switch and returns
     * -1, or fails the assertion when assertions are enabled.
     */
    public int getShapePoints(ShapeRef shape, int param, float[] values) {
        int count = -1;

        switch (param) {
            case 1:
                throw null;
            case 2:
                throw null;
            case 3:
                throw null;
            case 4:
                throw null;
            case 5:
                throw null;
            case 6:
                throw null;
            case 7:
                throw null;
            case 8:
                throw null;
        }

        assert count != -1;

        return count;
    }

    /**
     * Each case reads its values before throwing, so a short array fails with
     * ArrayIndexOutOfBoundsException first. Attributes 1 and 3 read two values; 2, 4, 7 and 8 read
     * one; 5 and 6 read none. Unknown numbers do nothing unless assertions are on.
     */
    public void setShapePoints(ShapeRef shape, int param, float[] values) {
        switch (param) {
            case 1: {
                float first = values[0];
                float second = values[1];
                throw null;
            }
            case 2: {
                float first = values[0];
                throw null;
            }
            case 3: {
                float first = values[0];
                float second = values[1];
                throw null;
            }
            case 4: {
                float first = values[0];
                throw null;
            }
            case 5:
                throw null;
            case 6:
                throw null;
            case 7: {
                float first = values[0];
                throw null;
            }
            case 8: {
                float first = values[0];
                throw null;
            }
            default:
                assert false;
        }
    }
}
