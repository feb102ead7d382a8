package com.elvovex.lib.display.transform;

import com.elvovex.lib.ui.media.Picture;

/**
 * Super class for other drawables that delegate their actions to an inner drawable while providing the dimensions differently.
 */
public abstract class DelegatingDrawable extends SizedDrawableBase {

	private Picture drawable;

	/**
	 * Number of retain calls not yet released; a newly set inner drawable is retained this many
	 * times.
	 */
	private int attachCount = 0;

	protected Picture getDrawable() {
		return drawable;
	}

	/**
	 * Moves all outstanding retains from the old drawable to the new one, so swapping never leaks
	 * a retain or releases one twice.
	 */
	protected void setDrawable(Picture drawable) {
		// update releasing & retaining
		if (this.drawable != null) {
			for (int i = 0; i < attachCount; i++) {
				this.drawable.release();
			}
		}
		this.drawable = drawable;
		if (this.drawable != null) {
			for (int i = 0; i < attachCount; i++) {
				this.drawable.retain();
			}
		}
	}

	@Override
	public void retain() {
		attachCount++;
		if (drawable != null) {
			drawable.retain();
		}
	}

	@Override
	public void release() {
		attachCount--;
		if (drawable != null) {
			drawable.release();
		}
	}

}
