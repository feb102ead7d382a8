/*
 * Abstract base for single-choice views: subclasses fill their list from a RankLookup, report and
 * set the selected index, and take a DropDownListener. ChoiceBox resolves the FACTORY key to
 * obtain a default instance.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.suid.RankLookup;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.text.editor.field.DropDownListener;

/**
 * Allows to apply one selection from available choices.
 */
public abstract class ChoiceBase extends ViewHost {
	public final static Key FACTORY = new ChoiceFactory();


	protected ChoiceBase(Resolver resolver) {
		super(resolver);
	}
	
	public abstract int getSelectedIndex();
	
	public abstract void setSelectedIndex(int index);
	
	public abstract void setItems(RankLookup lookup);
	
	public abstract void setListener(DropDownListener listener);

}
