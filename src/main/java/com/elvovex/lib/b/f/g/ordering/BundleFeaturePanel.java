/*
 * Admin panel that switches a bundle between featured and normal display: a text block above a
 * two-item list handled by BundleFeatureActionListener. The dialog injects the pack cache and
 * account. setBundleInfo also enables exactly one item based on the account's level, so only the
 * change away from the current state can be picked. onError places the list into the given
 * surface.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.account.Account;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.suid.ItemStyle;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class BundleFeaturePanel extends BundleFeatureView {

	PackCache bundle;
	Account info;
	/**
	 * Built in the constructor, and its items keep their default state until setBundleInfo sets
	 * them.
	 */
	SelectGroup actionList;
	
	public BundleFeaturePanel() {
		this(Registry.DEFAULT);
	}
	
	public BundleFeaturePanel(Resolver resolver) {
		super(resolver);
		
		// description of the admin options...
		WeightedLinearLayout iconBox = Ui.createLayout(8);		
		TextLine text = new TextLine(getSkin().getTextStyle(), "Below are your admin-options to feature bundles or reset them to normal status.\n\nIMPORTANT: Please make sure to always have at least one featured map showing, otherwise the featured list is empty! Feature a new map first before resetting an existing featured map.");
		iconBox.append2(text);
				
		// add selection list...
		actionList = new SelectGroup(getSkin().getDialogStyle());
		actionList.setLabel(Messages.translate("BundleDisplay[i18n]: Bundle Display"));
		actionList.setSelectedItem(Ui.createFixedSize(iconBox, 400, 200));
		// Index 0 is Feature and index 1 is Reset to Normal, matching the branches in
		// BundleFeatureActionListener.
		actionList.setItems(new CharSequence[] { Messages.translate("Feature[i18n]: Feature"), Messages.translate("ResetToNormal[i18n]: Reset to Normal") });
		actionList.setAction(new BundleFeatureActionListener(this));
	}
	
	@Override
	public void onError(Surface holder) {
		holder.setContent(actionList);
	}

	@Override
	public void setPackCache(PackCache bundle) {
		this.bundle = bundle;
	}
	
	@Override
	public void setBundleInfo(Account info) {
		this.info = info;
		
		// For example, an account at SELECT_FEATURE gets Feature disabled and Reset enabled, and
		// any other level, NORMAL included, gets the reverse. info must be non-null because
		// getLevel is called on it.
		if (info.getLevel() == ItemStyle.SELECT_FEATURE) {
			actionList.setItemState(0, ButtonState.DISABLED);
			actionList.setItemState(1, ButtonState.ENABLED_HIGHLIGHTED);
		} else {
			actionList.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
			actionList.setItemState(1, ButtonState.DISABLED);
		}
	}

}
