/*
 * Click handler for the previous button that moves back one image and updates both buttons.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class PreviousAction extends ButtonAdapter2 {
	
	final ImagePagerImpl pager;
	
	PreviousAction(ImagePagerImpl pager) {
		this.pager = pager;
	}
	
	public void onClick() {
		// The previous button is hidden at index 0, which keeps this step inside the array.
		pager.index--;
		pager.imageView.setPrimaryDrawable(pager.images[pager.index]);
		// With 3 images, moving from 1 to 0 hides previous and shows next.
		pager.prevButton.setVisibility(((pager.index <= 0)? Visibility.INVISIBLE_GONE: Visibility.VISIBLE));
		pager.nextButton.setVisibility(((pager.index >= (pager.images.length-1))? Visibility.INVISIBLE_GONE: Visibility.VISIBLE));
	}
	
}
