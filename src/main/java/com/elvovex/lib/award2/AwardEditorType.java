package com.elvovex.lib.award2;

import com.elvovex.lib.award.Asset;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

/**
 * Editor page for one award; PageLoader shows it and gets the saved award through the listener.
 */
public abstract class AwardEditorType extends Painter {

	/**
	 * Registry key whose binding creates the AwardEditorPage.
	 */
	public static final Key TYPE = new AwardEditorFactory();

	protected AwardEditorType(Resolver resolver) {
		super(resolver);
	}

	public abstract void setListener(AwardSelectListener listener);

	/**
	 * Fills the editor with the award; the context is used to save it.
	 */
	public abstract void load(Components context, Asset award);

}
