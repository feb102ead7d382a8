/*
 * Backs ChoiceBase with a DropDownList that is built in setItems, so setListener and the index
 * methods need setItems to have run first.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.suid.RankLookup;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.DropDownListener;
import com.elvovex.lib.text.Messages;

public class ChoiceImpl extends ChoiceBase {

	private DropDownList model;
	
	public ChoiceImpl() {
		this(Registry.DEFAULT);
	}

	public ChoiceImpl(Resolver resolver) {
		super(resolver);
	}

	@Override
	public Element getKey() {
		return model;
	}
	
	@Override
	public void setListener(DropDownListener listener) {
		model.setChangeListener(listener);
	}

	@Override
	public void setItems(RankLookup lookup) {
		// Each call builds a fresh list sized to the lookup, with a translated prompt ending in
		// "..."; a listener set on an earlier list is not carried over.
		model = new DropDownList(getBase().getListFont(), Messages.translate("Select[i18n]: Select") + "...", lookup.size());
		for (int i = 0; i < lookup.size(); i++) {
			model.addItem(Messages.translate(lookup.getName(lookup.get(i))));
		}
	}

	@Override
	public int getSelectedIndex() {
		return model.getSelectedIndex();
	}

	@Override
	public void setSelectedIndex(int index) {
		// Indexes past the end clear the selection: with three items, 3 becomes -1, while negative
		// values pass through unchanged.
		if (index >= model.getItemCount()) {
			model.setSelectedIndex(-1);
		} else {
			model.setSelectedIndex(index);
		}
	}

}
