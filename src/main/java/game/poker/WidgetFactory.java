package game.poker;

import graphics.Texture;
import graphics.Bitmap;
import graphics.Color;
import g2d.TextureRegion;
import scene.Group;
import scene.Touchable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import widgets.Image;
import widgets.Sprite;
import text.Label;

/**
 * Helper building UI actors such as images, buttons, labels, and sprites.
 */
public abstract class WidgetFactory
{

	/**
	 * Adds an image to a group and optionally scales it to the provided size.
	 *
	 * @param textureRegion texture region to render
	 * @param x x coordinate of the image
	 * @param y y coordinate of the image
	 * @param align alignment constant determining the origin of the image
	 * @param width desired width of the image
	 * @param height desired height of the image
	 * @param group the group that should own the created image
	 * @return the image actor added to {@code group}
	 */
	public static Image addImageSized(TextureRegion textureRegion, float x, float y, int align, float width, float height, Group group)
	{
		// Size is set before setPosition so that the alignment offset uses the requested size
		// rather than the texture's.
		Image image = new Image(textureRegion, Image.Scaling.kScale);
		image.setSize(width, height);
		image.setPosition(x, y, align);
		group.addActor(image);
		return image;		
	}

	/**
	 * Adds an image to a group using the texture's natural size.
	 *
	 * @param textureRegion texture region to render
	 * @param x x coordinate of the image
	 * @param y y coordinate of the image
	 * @param align alignment constant determining the origin of the image
	 * @param group the group that should own the created image
	 * @return the image actor added to {@code group}
	 */
	public static Image addImageNatural(TextureRegion textureRegion, float x, float y, int align, Group group)
	{
		return addImageSized(textureRegion, x, y, align, textureRegion.getRegionWidth(), textureRegion.getRegionHeight(), group);
	}

	/**
	 * Creates a group that acts as a labeled button by layering a label inside an image.
	 *
	 * @param text string handed to the button label
	 * @param textColor color used for the button label
	 * @param fontScale scale multiplier applied to the default font size
	 * @param textureRegion texture region for the button background
	 * @param x x coordinate of the group
	 * @param y y coordinate of the group
	 * @param align alignment constant determining the origin of the group
	 * @param width width of the created group
	 * @param height height of the created group
	 * @param group parent group that will own the labeled button
	 * @return the new labeled button group
	 */
	public static Image addLabeledButton(String text, Color textColor, float fontScale, TextureRegion textureRegion, float x, float y, int align, float width, float height, Group group)
	{
		Image imgButton = new Image(textureRegion, Image.Scaling.kScale);
		imgButton.setSize(width, height);
		imgButton.setPosition(x, y, align);

		// The font size is truncated to an int. For example, a fontScale of 1.5 gives 42, and 0.9
		// gives 25.
		Label labelButton = new z0.b_2("", text, textColor, (int) (28 * fontScale));
		labelButton.setWrap(true);
		// 1: centered alignment
		labelButton.setAlignment(1);

		labelButton.layout();
		// These are coordinates local to the image. The label is centred on the button and raised
		// 4 units.
		labelButton.setPosition(width/2, height/2 + 4, 1);
		// With touches disabled on the label, taps over the text reach the image instead.
		labelButton.setTouchable(Touchable.disabled);
		imgButton.addActor(labelButton);

		group.addActor(imgButton);
		return imgButton;				
	}

	/**
	 * Convenience wrapper for {@link #addLabeledButton} using the texture's natural size.
	 */
	public static Image addLabeledButtonNatural(String text, Color textColor, float fontScale, TextureRegion textureRegion, float x, float y, int align, Group group)
	{
		return addLabeledButton(text, textColor, fontScale, textureRegion, x, y, align, textureRegion.getRegionWidth(), textureRegion.getRegionHeight(), group);		
	}	

	/**
	 * Adds a solid color rectangle sprite to {@code g}.
	 *
	 * @param c color to fill the rectangle with
	 * @param x x coordinate of the sprite
	 * @param y y coordinate of the sprite
	 * @param align alignment constant determining the origin of the sprite
	 * @param width width of the rectangle
	 * @param height height of the rectangle
	 * @param g parent group that will own the sprite
	 * @return the colored box sprite
	 */
	public static Sprite addColorBox(Color c, float x, float y, int align, int width, int height, Group g)
	{
		// A white texture tinted by the sprite colour lets one cached texture per size serve every
		// colour.
		Sprite s = new Sprite(getBlankTexture(width, height));
		s.setColor(c);
		s.setPosition(x, y, align);
		g.addActor(s);
		return s;
	}

	/**
	 * Adds a sprite using the provided texture region and explicit size.
	 */
	public static Sprite addSpriteSized(TextureRegion textureRegion, float x, float y, int align, float width, float height, Group group)
	{
		Sprite s = new Sprite(textureRegion);
		s.setSize(width, height);
		s.setPosition(x, y, align);
		group.addActor(s);
		return s;				
	}

	/**
	 * Adds a sprite using the texture's natural size.
	 */
	public static Sprite addSpriteNatural(TextureRegion textureRegion, float x, float y, int align, Group group)
	{
		return addSpriteSized(textureRegion, x, y, align, textureRegion.getRegionWidth(), textureRegion.getRegionHeight(), group);		
	}

	/**
	 * Places a sprite at the center of the parent group with an explicit size.
	 */
	public static Sprite addCenteredSprite(TextureRegion textureRegion, float w, float h, Group group)
	{
		// Half the parent's width and height, with alignment 1, centres the sprite in the parent.
		return addSpriteSized(textureRegion, group.getWidth() / 2, group.getHeight() / 2, 1, w, h, group);
	}

	/**
	 * Places a sprite at the center of the parent group using the texture's natural size.
	 */
	public static Sprite addCenteredSpriteNatural(TextureRegion textureRegion, Group group)
	{
		return addSpriteSized(textureRegion, group.getWidth() / 2, group.getHeight() / 2, 1, textureRegion.getRegionWidth(), textureRegion.getRegionHeight(), group);
	}

	// Cache of generated solid-color textures keyed by color and size.
	static HashMap textureCache = new HashMap();

	/**
	 * Retrieves a cached or newly created texture consisting of a solid color rectangle.
	 *
	 * @param c base color of the texture
	 * @param width width of the texture
	 * @param height height of the texture
	 * @return texture with the rectangular frame
	 */
	public static Texture getTexture(Color c, int width, int height)
	{
		for (Iterator it = textureCache.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry e = (Map.Entry)it.next();
			TextureKey tk = (TextureKey)e.getKey();
			if (tk.color.equals(c) && tk.width == width && tk.height == height)
			{
				return (Texture)e.getValue();
			}
		}
		// This is reached only when no entry matches colour, width and height, so each distinct
		// combination is created once.
		Bitmap textureDraw = new Bitmap(width, height, Bitmap.Format.RGBA8888);
		textureDraw.fill(c);
		textureDraw.fillRectangle(0, 0, width, height);
		Texture texture = new Texture(textureDraw);
		// The bitmap is disposed immediately after the Texture is built from it. Only the
		// Texture is kept in the cache.
		textureDraw.dispose();
		textureCache.put(new TextureKey(c, width, height), texture);
		return texture;	
	}

	/**
	 * Provides a solid white texture of the requested size.
	 */
	public static Texture getBlankTexture(int width, int height)
	{
		return getTexture(Color.WHITE, width, height);
	}
	
	/**
	 * Composite key used for caching generated textures.
	 */
	static class TextureKey
	{
		Color color;
		int height;
		int width;
		
		public TextureKey(Color c, int w, int h)
		{
			color = c;
			width = w;
			height = h;
		}
	}			
}
