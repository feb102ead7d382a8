/*
 * Builds a small menu with a translated "Restore Purchases" label and a Restore button at least
 * 120 wide, exposed through getKey. The button starts a restore using context, which setContext
 * fills after construction.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.daemon.Components;

public class RestorePurchasesScreen extends RestorePurchasesController {

	/**
	 * Null until setContext runs; the button listener reads it only on click, so setting it late
	 * works.
	 */
	Components context;
	
	private WeightedLinearLayout menu;
	
	public RestorePurchasesScreen() {
		this(Registry.DEFAULT);
	}
	
	public RestorePurchasesScreen(Resolver resolver) {
		super(resolver);
		
		Button2 restoreButton = new Button2(getBase().getSettings(), (Messages.translate("Restore[i18n]: Restore") + "..."));
		restoreButton.setListener(new RestoreButtonListener(this));
		
		menu = Ui.createSpannedVertical(".-.", Ui.createPaddedLayout(Ui.createCenter(new TextLine(Messages.translate("RestorePurchases[i18n]: Restore Purchases") + ":"))), Ui.createSpacer(0), Ui.createMinSize(restoreButton, 120));
	}
	
	@Override
	public Element getKey() {
		// Returns the same menu element on every call, since it is built once in the constructor.
		return menu;
	}

	@Override
	public void setContext(Components context) {
		this.context = context;
	}
	
}
