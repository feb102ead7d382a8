package com.elrefen.app.economy.structures;

import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.game.rules.Gradient;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.pict.Pict;

public final class TerrainSprite implements Retainable {

    /* serializer */
    public static final ObjectSerializer serializer = new TerrainSpriteSerializer();

    /* appearance */
    /*default*/ Pict icon;
    /*default*/ Pict[][] frames;
    /*default*/ boolean looping;
    /*default*/ boolean animated;

    /*default*/ TerrainSprite() {
    }

    /**
     * Creates a new, empty appearance.
     */
    public static TerrainSprite create() {
        TerrainSprite i = new TerrainSprite();
        i.setIcon(null);
        i.setFrames((Pict[][]) null, true, true);
        return i;
    }

    /**
     * Returns the icon or null if not existing.
     */
    public Pict getIcon() {
        return this.icon;
    }

    /**
     * Sets the icon.
     */
    public void setIcon(Pict icon) {
        this.icon = icon;
    }

    /**
     * Returns true if frames available.
     */
    public boolean hasFrames() {
        return this.frames != null;
    }

    /**
     * Returns true if there is one frame row per direction.
     */
    public boolean hasGrid() {
        // Only valid once hasFrames is true; with null frames this throws.
        return this.frames.length == HexDirection.getAll().length;
    }
    
    /**
     * Returns true if each row has one frame per gradient.
     */
    public boolean hasFullGrid() {
        // Checks only row 0, so all rows are assumed to have the same length.
        return this.frames[0].length == Gradient.getAll().length;
    }

    /**
     * Returns a frame for the given direction and index or null if none existing.
     */
    public Pict getFrame(HexDirection direction, Gradient index) {
        // Lookup falls back in steps: no frames gives null; one row gives the frame at [0][0]; one
        // row per direction uses column 0 unless each row covers every gradient.
        if (!hasFrames()) {
            return null;
        } else if (!hasGrid()) {
            // a single frame applies for all
            return this.frames[0][0];
        } else if (!hasFullGrid()) {
            // it's an actual grid, with directions only
            return this.frames[direction.ordinal()][0];
        } else {
            return this.frames[direction.ordinal()][index.ordinal()];
        }
    }

    /**
     * Sets the frames to use.
     */
    public void setFrames(Pict[][] frames, boolean looping, boolean animated) {
        this.frames = frames;
        this.looping = looping;
        this.animated = animated;
    }

    /**
     * Returns true if looping.
     */
    public boolean isLooping() {
        return this.looping;
    }
    
    /**
     * Returns true if animated.
     */
    public boolean isAnimated() {
        return this.animated;
    }

    /**
     * Draws the frame for the given direction and index centered at the given location, rotated by the angle.
     */
    public void draw(Graphics2 g, int x, int y, double angle, HexDirection dir,
                     Gradient index) {
        Pict frame = getFrame(dir, index);
        if (frame != null) {
            // The coordinates are first shifted by half the frame size, so x and y are the
            // intended center.
            frame.drawRotated(g, x - frame.getWidth2() / 2, y - frame.getHeight2() / 2, angle);
        }
    }
    
    @Override
    public void retain() {
        // icon is used without a null check, while create leaves it null.
        icon.retain();
        
    	// Frames are retained while the session sound bank is pushed; the pop below must always
    	// follow the push.
    	Services.getResources().pushSoundBank(SoundBank.getSessionSound3());
        
        if (this.frames != null) {
            for (int d = 0; d < this.frames.length; d++) {
                // The inner bound comes from row 0, assuming a rectangular frame array.
                for (int u = 0; u < this.frames[0].length; u++) {
                    this.frames[d][u].retain();
                }
            }
        }
        
        // done
        Services.getResources().popSoundBank();
    }
    
    @Override
    public void release() {
        icon.release();
        
        if (this.frames != null) {
            for (int d = 0; d < this.frames.length; d++) {
                for (int u = 0; u < this.frames[0].length; u++) {
                    this.frames[d][u].release();
                }
            }
        }
    }

    public void dispose() {
        icon.dispose();
        
        if (this.frames != null) {
        	for (int d = 0; d < this.frames.length; d++) {
	            for (int u = 0; u < this.frames[0].length; u++) {
	            	this.frames[d][u].dispose();
	            }
        	}
        }
    }

    /**
     * Same as retain(); used when a loaded bundle refreshes its parts.
     */
    public void refresh() {
        retain();
    }

    /**
     * Same as dispose(); used once the bundle is the active one.
     */
    public void activate() {
        dispose();
    }

    /** Same as setFrames: the image grid and its two flags as the module's split images give them. */
    public void setImages(Pict[][] images, boolean looping, boolean animated) {
        setFrames(images, looping, animated);
    }

    /** Same as getIcon. */
    public Pict getImage() {
        return getIcon();
    }

    /** Whether the sprite is drawn in the attacker's pass (an animated shot), as isAnimated. */
    public boolean isAttackerSide() {
        return isAnimated();
    }

    /** Whether the shot flies an arc: it has one frame per gradient (rise, even, fall). */
    public boolean isArced() {
        return hasFrames() && hasFullGrid();
    }
}
