/*
 * Handles the avatar generator's events. A requested idol goes ahead only for a logged-in user;
 * idols tied to a product group are held until a product load accepts them. Generated frames
 * become the owning panel's avatar image, after which the panel's listener is notified.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.idol.animation.FrameSequence;
import com.elvovex.lib.idol.animation.Idol;
import com.elvovex.lib.avatar.ui.PanelListener;
import com.elvovex.lib.inventory.ProductGroup;
import com.elvovex.lib.store.product.editor.ProductLoader2;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.Messages;

class AvatarSelectionHandler implements PanelListener {
	final AvatarChooseAction parent;
	
	AvatarSelectionHandler(AvatarChooseAction action) {
		this.parent = action;
	}

	@Override
	public void requested(Action action, Idol idol) {
		// A user who is not logged in gets only a message, and the action is never run.
		if (parent.owner.account.getConnection().getUser().isLoggedIn()) {
			// In debug mode the product-group check is skipped entirely.
			if (Services.getScreen().getSettings().isDebug()) {
				// simply accept
				action.run();
				
			} else {
				// check does not require purchase etc...
				ProductGroup group = parent.owner.account.getDialogs().findGroup(idol);
				if (group != null) {
					// The action is not run here; AvatarUploadCallback.onAccept runs it once the
					// purchase flow accepts.
					ProductLoader2.loadProducts(parent.owner.account.getDialogs().getPurchaseHost(), new AvatarUploadCallback(this, action), group);
				} else {
					// accept
					action.run();
				}
			}
		} else {
			// alert...
			Ui.showMessage(Messages.translate("Notloggedin[i18n]: Not logged in."));
		}
	}

	@Override
	public void generated(FrameSequence frames) {
		// owner.listener must have been set through setListener before frames arrive, since it is
		// called right after the image is set.
		parent.owner.avatarChooser.setImage(Pict.fromBitmap(frames.buildImage(), PictFormat.INT_SMOOTH));
		parent.owner.listener.onChange();
	}

	@Override
	public void refresh() {
		// N/A
	}
}
