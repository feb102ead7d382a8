package com.elvovex.lib.award2;

import com.elvovex.lib.award.Asset;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * An AwardDetailPanel displays award detail information, such as the award icon,
 * name, kind, time and rule.
 */
public abstract class AwardDetailPanelBase extends ViewHost {
	
	/**
	 * Registry key for this view; its binding creates the AwardDetailPanel implementation.
	 */
	public final static Key factory = new AwardDetailPanelFactory();
	
	protected AwardDetailPanelBase(Resolver resolver) {
		super(resolver);
	}
	
	/**
	 * Expects the context to reach a session account, as root status controls editing.
	 */
	public abstract void setContext(Components context);
	
	public abstract void setListener(AddAwardListener controller);
	
	/**
	 * A null award resets the displayed fields.
	 */
	public abstract void setAward(Asset award);

}
