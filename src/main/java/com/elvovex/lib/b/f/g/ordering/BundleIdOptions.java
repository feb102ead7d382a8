/*
 * Editor offering a two-choice "Bundle ID" select group, labelled for copying "us:" or "id:" to
 * the clipboard. onError places that group on the given surface, and a ChoiceListener bound to
 * this instance handles the choices.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.select.SelectGroup;

public class BundleIdOptions extends EditorBase {

	String bundleId;
	String clipboardId;
	
	/**
	 * Field initializers run after super(resolver) returns, so getContext() here sees the base
	 * already built with the resolver.
	 */
	private SelectGroup selectGroup = new SelectGroup(getContext().getDialogStyle(), Messages.translate("BundleID[i18n]: Bundle ID"), new CharSequence[] {"\"us:\" to " + Messages.translate("Clipboard[i18n]: Clipboard"),  "\"id:\" to " + Messages.translate("Clipboard[i18n]: Clipboard") });
	
	public BundleIdOptions() {
		this(Registry.DEFAULT);
	}
	
	public BundleIdOptions(Resolver resolver) {
		super(resolver);
		selectGroup.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
		selectGroup.setItemState(1, ButtonState.ENABLED_HIGHLIGHTED);
		selectGroup.setAction(new ChoiceListener(this));
	}
	
	@Override
	public void onError(Surface document) {
		document.add(selectGroup);
	}

}
