package com.elrefen.app.diplomacy;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.pict.Pict;
import com.elrefen.app.sound.SoundBank;

public final class ServiceBundle implements Retainable {

	public static final ObjectSerializer serializer = new ServiceBundleSerializer();
	
	Pict primary;
	@Deprecated
	Pict secondary;
	@Deprecated
	int priority;
	@Deprecated
	int level;

	ServiceBundle() {
	}
	
	public static ServiceBundle create() {
		ServiceBundle image = new ServiceBundle();
		image.primary = null;
		image.secondary = null;
		image.priority = 0;
		image.level = 0;
		return image;
	}
	
	public Pict getPrimary() {
		return primary;
	}

	/** The icon; same as getPrimary. */
	public Pict getIcon() {
		return getPrimary();
	}

	public void setPrimary(Pict primary) {
		this.primary = primary;
	}

    @Deprecated
	public void setSecondary(Pict secondary) {
		this.secondary = secondary;
	}

    @Deprecated
	public void setPriority(int priority) {
		this.priority = priority;
	}

    @Deprecated
	public void setLevel(int level) {
		this.level = level;
	}
	
	/**
	 * primary must not be null. The secondary is retained while an extra resource is pushed, and
	 * pop() is skipped if retain() throws.
	 */
	@Override
	public void retain() {
		primary.retain();
		
		if (secondary != null) {
			Services.getResources().push(SoundBank.getSessionSound3());
			secondary.retain();
			Services.getResources().pop();
		}
	}

	@Override
	public void release() {
		primary.release();
		
		if (secondary != null) {
			secondary.release();
		}
	}

	public void close() {
		primary.dispose();
		
		if (secondary != null) {
			secondary.dispose();
		}
	}

	/** The x offset of the flag drawn over the image (the module's "flag:" line); same as setPriority. */
	@Deprecated
	public void setFlagOffsetX(int offsetX) {
		setPriority(offsetX);
	}

	/** The y offset of the flag; same as setLevel. */
	@Deprecated
	public void setFlagOffsetY(int offsetY) {
		setLevel(offsetY);
	}

	/** The flag, as getPrimary. */
	public Pict getText() {
		return getPrimary();
	}

	/** Same as getIcon. */
	public Pict getDrawable() {
		return getIcon();
	}

	/** Same as getIcon. */
	public Pict getPicture() {
		return getIcon();
	}

	/** The emblem, as getIcon. */
	public Pict resolve() {
		return getIcon();
	}
}
