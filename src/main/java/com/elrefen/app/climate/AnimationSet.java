package com.elrefen.app.climate;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.app.config.core.Retainable;

/**
 * This class represents a resource that holds the graphics of an animation.
 * It is retainable...
 */
public final class AnimationSet implements Retainable {

	/**
	 * A serializer for this class or subclass.
	 */
	public static final ObjectSerializer SERIALIZER = new AnimationSetSerializer();

	int mode;
	
	// 1st gfx
	Pict[] effects;
	int[] offsetX;
	int[] offsetY;
	
	// variations of the gfx
	Pict[] altEffects;
	int[] altOffsetX;
	int[] altOffsetY;
	
	AnimationSet() {
	}

	public static AnimationSet create() {
		AnimationSet AnimationSet = new AnimationSet();
		
		AnimationSet.mode = 0;
		AnimationSet.effects = null;
		AnimationSet.offsetX = null;
		AnimationSet.offsetY = null;
		AnimationSet.altEffects = null;
		AnimationSet.altOffsetX = null;
		AnimationSet.altOffsetY = null;
		
		return AnimationSet;
	}

	public Pict getEffect(boolean alt, int index) {
		return (alt && altEffects!=null) ? altEffects[index] : effects[index];
	}
	
	public int getSize() {
		return effects.length;
	}
	
	public int getMode() {
		return mode;
	}
	
	public int getOffsetX(boolean alt, int index) {
		return (alt && altEffects!=null) ? altOffsetX[index] : offsetX[index];
	}
	
	public int getOffsetY(boolean alt, int index) {
		return (alt && altEffects!=null) ? altOffsetY[index] : offsetY[index];
	}
	
	public void setMode(final int mode) {
		this.mode = mode;
	}
	
	public void setPrimary(Pict[] effects, int[] offsetX, int[] offsetY) {
		this.effects = effects;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}
	
	public void setAlternate(Pict[] altEffects, int[] altOffsetX, int[] altOffsetY) {
		this.altEffects = altEffects;
		this.altOffsetX = altOffsetX;
		this.altOffsetY = altOffsetY;
	}

	@Override
	public void retain() {
		Services.getResources().push((mode==0) ? SoundBank.getSessionSound1() : SoundBank.getSessionSound3());
		for (int v=0; v<effects.length; v++) {
			effects[v].retain();
			if (altEffects!=null) {
				altEffects[v].retain();
			}
		}
		Services.getResources().pop();
	}

	@Override
	public void release() {
		for (int v=0; v<effects.length; v++) {
			effects[v].release();
			if (altEffects!=null) {
				altEffects[v].release();
			}
		}
	}
	
	public void update() {
		for (int v=0; v<effects.length; v++) {
			effects[v].dispose();
			if (altEffects!=null) {
				altEffects[v].dispose();
			}
		}
	}
	

	/** The x of the module's "view:" coordinate; same as setMode. */
	public void setX(final int x) {
		setMode(x);
	}

	/** The number of frames, as getSize. */
	public int getFrameCount() {
		return getSize();
	}

	/** The frame at the index, of the alternate set if asked; as getEffect. */
	public Pict getFrame(boolean alt, int index) {
		return getEffect(alt, index);
	}

	/** The picture of the given frame, as getEffect. */
	public Pict render(boolean alt, int index) {
		return getEffect(alt, index);
	}
}
