package com.elrefen.app.economy.structures;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A sprite with a base image, an optional alternative image and an optional extra image.
 */
public final class UnitSprite implements Retainable {

	public static final ObjectSerializer SERIALIZER = new UnitSpriteSerializer();

	/**
	 * Creates a new unit sprite.
	 */
	public static UnitSprite create() {
		UnitSprite ret = new UnitSprite();
		ret.baseImage = null;
		ret.baseX = 0;
		ret.baseY = 0;
		ret.altImage = null;
		ret.altX = 0;
		ret.altY = 0;
		return ret;
	}

	UnitSprite() {
	}

	Pict baseImage;
	int baseX;
	int baseY;

	Pict altImage;
	int altX;
	int altY;

	Pict extraImage;
	int extraValue;

	public Pict getBaseImage() {
		return getImage(false);
	}

	public Pict getImage(boolean alt) {
		return alt && altImage != null ? altImage : baseImage;
	}

	public int getBaseX() {
		return getX(false);
	}

	/**
	 * The alt offset is used only when an alt image exists, so a dropped alt image also drops its
	 * offsets.
	 */
	public int getX(boolean alt) {
		return alt && altImage != null ? altX : baseX;
	}

	public int getBaseY() {
		return getY(false);
	}

	public int getY(boolean alt) {
		return alt && altImage != null ? altY : baseY;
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

	public Pict getExtraImage() {
		return extraImage;
	}

	public void setExtraImage(Pict extraImage) {
		this.extraImage = extraImage;
	}

	public int getExtraValue() {
		return extraValue;
	}

	public void setExtraValue(int extraValue) {
		this.extraValue = extraValue;
	}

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
		if (extraImage != null) {
			// The extra image is retained while a session sound resource is pushed; push and pop
			// must stay paired.
			Services.getResources().push(SoundBank.getSessionSound3());
			extraImage.retain();
			Services.getResources().pop();
		}
	}

	@Override
	public void release() {
		baseImage.release();
		if (altImage != null) altImage.release();
		if (extraImage != null) extraImage.release();
	}

	public void dispose() {
		baseImage.dispose();
		if (altImage != null) altImage.dispose();
		if (extraImage != null) extraImage.dispose();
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

	/** The estate's icon, as getBaseImage. */
	public Pict getIcon() {
		return getBaseImage();
	}

	/** Same as getIcon. */
	public Pict getDrawable() {
		return getBaseImage();
	}

	/** The badge shown beside the estate's icon, the extra image; null for none. */
	public Pict getBadge() {
		return getExtraImage();
	}

	/** Where the icon is placed in the settlement's view, as getX. */
	public int getIconX(boolean alt) {
		return getX(alt);
	}

	/** Where the icon is placed in the settlement's view, as getY. */
	public int getIconY(boolean alt) {
		return getY(alt);
	}
}
