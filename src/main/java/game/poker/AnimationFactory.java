package game.poker;

import graphics.Animation;

public abstract class AnimationFactory {
    public static Animation createLinearAnimation(String name) {
        Animation animation = new Animation(name);
        // Same linear interpolation for both settings; name goes unchanged to Animation.
        animation.setFilter(Animation.Interpolation.Linear, Animation.Interpolation.Linear);

        return animation;
    }
}
