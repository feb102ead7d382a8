package com.elvovex.lib.clan.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;

/**
 * An investigation is a dialog to list all matching logins with other groups of accounts.
 */
public abstract class InvestigationComponent extends UserDialogModel {

	// **** TYPE ****
	
	/**
	 * The main type for this component.
	 */
	public final static Key factory = new InvestigationComponentType();

	
	// **** COMPONENT ****
	
	protected InvestigationComponent(Resolver b) {
		// The resolver is passed to the base model, which binds this component in its scope.
		super(b);
	}
	
    /**
     * Sets the components and member whose logins are investigated.
     */
    public abstract void setInvestigation(Components c, Member x);
	
	public abstract void addListener(ComponentSelectListener l);
	
    /**
     * Selects the given member in the component.
     */
    public abstract void select(Member m);

}
