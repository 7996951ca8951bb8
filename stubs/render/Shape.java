// Stand-in for the engine's Sprite as the tween accessor sees it; implemented by d1.i_2.
package render;

import graphics.Color;

public interface Shape {
    float getX();

    float getY();

    float getWidth();

    float getHeight();

    float getScaleX();

    float getScaleY();

    float getRotation();

    Color getColor();

    void setColor(Color c);

    void setPosition(float x, float y);

    void setX(float x);

    void setY(float y);

    void setScale(float x, float y);

    void setRotation(float degrees);
}
