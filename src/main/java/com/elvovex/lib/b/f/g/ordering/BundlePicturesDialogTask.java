/*
 * Builds and shows the dialog where the user picks map pictures, sized from the content store's
 * metadata. It makes one image slot per allowed picture. All slots share one BundleShotCallback,
 * so loading any picture moves every slot's start folder. The slots also share one
 * PictureSelectionListener, which checks the same slot array when Upload or Cancel is pressed.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.ui.widget2.DimensionListener;
import com.elvovex.lib.ui.widget2.SizeLimits;
import com.elvovex.lib.ui.widget2.ImageView;
import com.elvovex.lib.ui.widget2.ImageViewBase;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.TextBox;
import com.elvovex.lib.boot.schedule.ThreadedAction;

class BundlePicturesDialogTask extends ThreadedAction {
	
	final BundleOptionsHandler handler;
	
	BundlePicturesDialogTask(BundleOptionsHandler handler) {
		this.handler = handler;
	}

	@Override public void doRun() {
		// dialog for selecting the map pictures
		WeightedLinearLayout lines = Ui.createLayout(4);
		// The instructions show the minimum and maximum picture counts and the required width and
		// height.
		lines.append2(new TextLine(handler.owner.getStyle().labelStyle(), Messages.translateFormat(
			"PleaseSelectMapPicturesXYZWETC[i18n]: Please selected between {0} and {1} map pictures with dimensions {2}x{3}. The images will be featured with the map.", 
			handler.owner.contentStore.getMeta().getMinPictures(),
			handler.owner.contentStore.getMeta().getMaxPictures(),
			handler.owner.contentStore.getMeta().getPictureWidth(),
			handler.owner.contentStore.getMeta().getPictureHeight()
		)));
		lines.addExpanding(Ui.createSpacer(0));
		
		// callback to load images to
		final ImageView[] images = new ImageView[handler.owner.contentStore.getMeta().getMaxPictures()];
		DimensionListener shot = new BundleShotCallback(this, images);
	
		// layout for the picture slots
		WeightedLinearLayout number = Ui.createLayout(images.length);
			
		// add one picture slot per allowed picture
		for (int i = 0; i < images.length; i++) {
			// Each slot is limited to the metadata's picture size and starts browsing from the
			// session's current source file.
			images[i] = new ImageView((ImageViewBase) handler.owner.resolve(ImageViewBase.type), SizeLimits.of(handler.owner.contentStore.getMeta().getPictureWidth(), handler.owner.contentStore.getMeta().getPictureHeight()));
			images[i].setFileInfo(handler.owner.userSession.getSourceFile());
			images[i].setListener(shot);
		
			// mapShot with number
			number.append2(Ui.createRow(".." + "-", new Element[]{
				images[i], 
				Ui.createGap(5), 
				Ui.createMiddleFill(Ui.createCenter(new TextLine(handler.owner.getStyle().labelStyle(), Messages.translateFormat("MapShotX[i18n]: Map Shot {0}", (i + 1)))))
			}));
		}
		
		// box holding the picture slots
		TextBox choice = new TextBox(handler.owner.getStyle().getThemeData(), Messages.translate("Pictures[i18n]: Pictures"), number);
		lines.append2(choice);
	
		// add buttons dialog
		final SelectGroup dialog = new SelectGroup(handler.owner.getStyle().getDialogStyle());
		dialog.setLabel(Messages.translate("BundlePictures[i18n]: Bundle Pictures"));
		dialog.setSelectedItem(Ui.createFixedSize(lines, 440, 220));
		dialog.setItems(new CharSequence[] {
			Messages.translate("Upload[i18n]: Upload"), 
			Messages.translate("Cancel[i18n]: Cancel")
		});
		dialog.setAction(new PictureSelectionListener(this, images, dialog));
		// This spacer is appended after the pictures box, at the end of the layout.
		lines.append2(Ui.createSpace(5));
	
		// show dialog
		Ui.getScreen().show(dialog);
	}

}
