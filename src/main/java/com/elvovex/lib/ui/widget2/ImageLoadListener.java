/*
 * On the holder's change event, opens image selection with the panel's current file info and
 * ignore-size flag.
 */
package com.elvovex.lib.ui.widget2;

class ImageLoadListener implements ChangeListener {

	final ImageViewPanel panel;

	ImageLoadListener(ImageViewPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onChange() {
		FileSelectorField.selectImageWithMode(new ImageSelectCallback(this), this.panel.fileInfo, this.panel.ignoreSize);
	}

}
