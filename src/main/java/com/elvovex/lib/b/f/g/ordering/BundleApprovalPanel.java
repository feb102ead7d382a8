/*
 * Admin panel for a bundle: a fixed-size text block above a four-item selection list, whose
 * choices BundleApprovalActionListener carries out. BundleActionDialog injects the listener, pack
 * cache and account info through the setters. The action listener and the task callbacks then read
 * these package fields directly, so the fields must be set before the user picks an item. onError
 * places the list into the given surface.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.account.Account;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class BundleApprovalPanel extends BundlePanel {

	/**
	 * Gets the Inspect and Delete events, and the delete event again after an approve or reject
	 * request succeeds. The callbacks call it without a null check, so it must be set first.
	 */
	BundleActionListener listener;
	
	PackCache bundle;
	/**
	 * Supplies the user and realm for submissions and the owner for the admin request that follows
	 * approval or rejection.
	 */
	Account info;
	SelectGroup actionList;
	
	public BundleApprovalPanel() {
		this(Registry.DEFAULT);
	}
	
	public BundleApprovalPanel(Resolver resolver) {
		super(resolver);
		
		// description of the admin options...
		WeightedLinearLayout iconBox = Ui.createLayout(8);		
		TextLine text = new TextLine(getSkin().getTextStyle(), "Below are your admin-options to handle bundles uploaded by other others. Please note that [Delete] will only delete the map locally on your computer and has no effect on the approval process.\n\nIMPORTANT: Please make sure that maps you approve are solid in design! Removing and re-adding maps can cause problems, e.g. crashes.");
		iconBox.append2(text);
		iconBox.addExpanding(Ui.createSpacer(0));
				
		// add selection list...
		actionList = new SelectGroup(getSkin().getDialogStyle());
		actionList.setLabel(Messages.translate("BundleAction[i18n]: Bundle Action"));
		actionList.setSelectedItem(Ui.createFixedSize(iconBox, 540, 240));
		// This order fixes the indices 0 to 3 that BundleApprovalActionListener switches on.
		actionList.setItems(new CharSequence[] { Messages.translate("Inspect[i18n]: Inspect"), Messages.translate("Approve[i18n]: Approve"), Messages.translate("Reject[i18n]: Reject"), Messages.translate("Delete[i18n]: Delete") });
		// Only items 0 to 2 are highlighted, and Delete keeps the list's default state.
		actionList.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
		actionList.setItemState(1, ButtonState.ENABLED_HIGHLIGHTED);
		actionList.setItemState(2, ButtonState.ENABLED_HIGHLIGHTED);
		actionList.setAction(new BundleApprovalActionListener(this));
	}
	
	@Override
	public void onError(Surface holder) {
		holder.setContent(actionList);
	}

	@Override
	public void setListener(BundleActionListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void setPackCache(PackCache bundle) {
		this.bundle = bundle;
	}
	
	@Override
	public void setBundleInfo(Account info) {
		this.info = info;
	}

}
