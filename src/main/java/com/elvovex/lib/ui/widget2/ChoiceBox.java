/*
 * Presents a ChoiceBase as a view and converts between Rank values and the base's integer index,
 * where -1 means nothing is selected. The base is filled and given a ChoiceListener at
 * construction, and that listener forwards changes to the one stored here.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.suid.RankLookup;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.text.editor.field.DropDownListener;

/**
 * Allows to apply one selection from available choices.
 */
public class ChoiceBox extends DelegatingView {

	public ChoiceBox() {
		this((ChoiceBase)DEFAULT.resolve(ChoiceBase.FACTORY));
	}
	
	public ChoiceBox(ChoiceBase choice) {
		this(choice, RankLookup.DEFAULT);
	}

	public ChoiceBox(ChoiceBase choice, RankLookup lookup) {
		super(choice);
		// Items come before the listener because ChoiceImpl only creates its list in setItems.
		choice.setItems(lookup);
		choice.setListener(new ChoiceListener(this));
	}
	
	public ChoiceBase getPeer() {
		return (ChoiceBase)super.getDelegate();
	}
	
	DropDownListener listener;
	
	public void setListener(DropDownListener listener) {
		this.listener = listener;
	}
	
	public Rank getSelected() {
		// An index of -1 gives null; an index of 2 gives Rank.of(2).
		return getPeer().getSelectedIndex() >= 0 ? Rank.of(getPeer().getSelectedIndex()) : null;
	}
	
	public void setSelected(Rank selected) {
		if (selected != null) {
			getPeer().setSelectedIndex(selected.getValue());
		} else {
			getPeer().setSelectedIndex(-1);
		}
	}

	@Override
	public ViewHost getDelegate() {
		return getPeer();
	}

}
