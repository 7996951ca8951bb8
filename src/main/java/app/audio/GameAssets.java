/*
 * Loads the game's sound effects, a looping tick track and every texture atlas under the images
 * folder, then serves named images from those atlases through an asset cache. loadSounds must run
 * before getTexture, getDrawable or findRegion, because the atlas list is only created there. On a
 * cache miss, a lookup searches the atlases in load order and registers the region as an
 * ImageRegion before reading it back. The constructor stores itself in the static instance field,
 * so that field holds the most recently built object.
 */
package app.audio;

import app.game.GameManager;

import files.AssetFile;

import graphics.Texture;

import graphics2d.ImageRegion;
import graphics2d.RegionAtlas;
import graphics2d.Shape;

import java.util.ArrayList;

import assets.AssetCache;

import drawables.Drawable;

import core.Engine;

import sound.MusicHandle;
import sound.SoundHandle;

public class GameAssets {
    public static String fontPath = "font/Roboto-Bold.ttf";
    private ArrayList<RegionAtlas> atlases;

    /**
     * A region found on a miss stays in the cache under its name, so later calls for the same name
     * skip the atlas search.
     */
    public Shape getTexture (String s){
        Shape shape = assetCache.find(s, Shape.class);
        if (shape==null){
            RegionAtlas.Region r = findRegion(s);
            assetCache.add(s,r, ImageRegion.class);
        }
        return assetCache.getShape(s);
    }
    public MusicHandle tickSound;
    public SoundHandle chipsSound;
    public SoundHandle winSound;
    public SoundHandle sideshowSound;
    public SoundHandle dealSound;
    public SoundHandle clickSound;
    public SoundHandle turnStartSound;
    public SoundHandle foldSound;
    public SoundHandle[] coinSounds = new SoundHandle[5];

    public AssetCache assetCache;
    GameManager gameManager;
    /**
     * Returns the first match in atlas load order, so when two atlases hold the same name the
     * earlier file wins; returns null when no atlas has it.
     */
    public RegionAtlas.Region findRegion(String name){
        for (int i = 0; i < atlases.size(); i++) {
            RegionAtlas.Region region = atlases.get(i).findRegion(name);
            if (region != null)
                return region;
        }
        return null;
    }
    public static GameAssets instance;
    public GameAssets (GameManager gameManager){
        this.gameManager = gameManager;
        assetCache = new AssetCache();
        instance = this;
    }
    /**
     * Follows the same cache-then-atlas path as getTexture, but checks for and returns a Drawable.
     */
    public Drawable getDrawable (String name){
        Drawable drawable = assetCache.find(name, Drawable.class);
        if (drawable==null){
            RegionAtlas.Region r = findRegion(name);
            assetCache.add(name,r, ImageRegion.class);
        }
        return assetCache.getDrawable(name);

    }
    public void loadSounds(){
        turnStartSound = Engine.audio.newSound(Engine.files.internal("sound/turn_start.mp3"));

        // Each of the five slots gets its own handle, all loaded from the same coin sound file.
        for (int i = 0; i < coinSounds.length; i++) {
            coinSounds[i] = Engine.audio.newSound(Engine.files.internal("sound/GetCoin.mp3"));
        }

        chipsSound = Engine.audio.newSound(Engine.files.internal("sound/move_chips.mp3"));
        dealSound = Engine.audio.newSound(Engine.files.internal("sound/deal.mp3"));
        // Loaded as music rather than as a sound and set to loop, so it keeps playing until it is
        // stopped.
        tickSound = Engine.audio.newMusic(Engine.files.internal("sound/gametick.mp3"));
        tickSound.setLooping(true);

        winSound = Engine.audio.newSound(Engine.files.internal("sound/win.mp3"));
        sideshowSound = Engine.audio.newSound(Engine.files.internal("sound/sideshow.mp3"));
        clickSound = Engine.audio.newSound(Engine.files.internal("sound/click.mp3"));
        foldSound = Engine.audio.newSound(Engine.files.internal("sound/fold.mp3"));

        // Each file ending in .atlas under images becomes one atlas, and the list is sized to that
        // count.
        AssetFile[] files = Engine.files.internal("images").list(".atlas");
        atlases = new ArrayList<RegionAtlas>(files.length);
        for(int i = 0; i < files.length; ++i) {
            RegionAtlas atlas = new RegionAtlas(files[i]);
            // Linear filtering on the atlas' first texture
            Texture texture = atlas.getTextures().first();
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            atlases.add(atlas);
        }

    }
    public void release (){
        // clickSound marks whether sounds and atlases are loaded; clearing it afterwards makes a
        // second call skip disposal.
        if (clickSound!=null){
            clickSound.dispose();
            turnStartSound.dispose();
            dealSound.dispose();
            for (int i = 0; i < coinSounds.length; i++) {
                coinSounds[i].dispose();
            }
            winSound.dispose();
            sideshowSound.dispose();
            chipsSound.dispose();
            tickSound.dispose();
            foldSound.dispose();
            // Atlases are disposed after the sounds; only clickSound is cleared below, so the
            // other fields still point at disposed handles.
            for (RegionAtlas atlas : atlases) {
                atlas.dispose();
            }

        }
        clickSound = null;
    }
}
