package game.poker;

import graphics.Texture;

public abstract class TextureFactory {
    public static Texture createLinearTexture(String name) {
        Texture texture = new Texture(name);
        // Same linear filter for both settings; name goes unchanged to Texture.
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        return texture;
    }
}
