package com.elrefen.app.economy.structures;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A sprite with a base image and an optional alternative image.
 */
public final class MovingSprite implements Retainable {

	public static final ObjectSerializer SERIALIZER = new MovingSpriteSerializer();

	/**
	 * Creates a new moving sprite.
	 */
	public static MovingSprite create() {
		MovingSprite ret = new MovingSprite();
		ret.baseImage = null;
		ret.altImage = null;
        ret.extraIndex = -1;
		return ret;
	}

	MovingSprite() {
	}

	Pict baseImage;
	int baseX;
	int baseY;

	Pict altImage;
	int altX;
	int altY;

	int extraIndex;

	public Pict getImage(boolean alt) {
		return alt && altImage != null ? altImage : baseImage;
	}

	public void setBaseImage(Pict baseImage) {
		this.baseImage = baseImage;
	}

	public void setBaseX(int baseX) {
		this.baseX = baseX;
	}

	public void setBaseY(int baseY) {
		this.baseY = baseY;
	}

	public void setAltImage(Pict altImage) {
		this.altImage = altImage;
	}

	public void setAltX(int altX) {
		this.altX = altX;
	}

	public void setAltY(int altY) {
		this.altY = altY;
	}

	public void setExtraIndex(int extraIndex) {
		this.extraIndex = extraIndex;
	}

	/**
	 * Without alt-image support the alt image is cleared, so later alt lookups return the base
	 * image.
	 */
	@Override
	public void retain() {
		baseImage.retain();
		if (altImage != null) {
			if (Services.getScreen().supportsAltImages()) {
				// if supported, retain the image
				altImage.retain();
			} else {
				// otherwise disable alt mode
				altImage = null;
			}
		}
	}

	@Override
	public void release() {
		baseImage.release();
		if (altImage != null) altImage.release();
	}

	public void dispose() {
		baseImage.dispose();
		if (altImage != null) altImage.dispose();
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

	/** The level of the objekt (the module's "type:" line), -1 for none; same as setExtraIndex. */
	public void setLevel(int level) {
		setExtraIndex(level);
	}
}
