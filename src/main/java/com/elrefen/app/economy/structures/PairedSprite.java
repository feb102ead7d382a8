package com.elrefen.app.economy.structures;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A sprite with a base image and an optional alternative image.
 */
public final class PairedSprite implements Retainable {

	public static final ObjectSerializer SERIALIZER = new PairSerializer();

	/**
	 * Creates a new paired sprite.
	 */
	public static PairedSprite create() {
		PairedSprite ret = new PairedSprite();
		ret.baseImage = null;
		ret.altImage = null;
		return ret;
	}

	PairedSprite() {
	}

	Pict baseImage;
	Pict altImage;

	public Pict getImage(boolean alt) {
		return alt && altImage != null ? altImage : baseImage;
	}

	public void setBaseImage(Pict baseImage) {
		this.baseImage = baseImage;
	}

	public void setAltImage(Pict altImage) {
		this.altImage = altImage;
	}

	/**
	 * baseImage must be set before retain; without alt-image support the alt image is dropped for
	 * good.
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
}
