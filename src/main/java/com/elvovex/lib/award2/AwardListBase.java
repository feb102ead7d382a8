/*
 * Abstract contract for the award list that AwardListControl delegates to. Its static factory key
 * is what the registry and lookup resolve to a concrete list.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.award.Asset;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * An AwardList shows one award detail row per added award.
 */
public abstract class AwardListBase extends ViewHost {
	
	/**
	 * AwardListDescriptor returns this key from getKey, which ties the provider binding to this
	 * type.
	 */
	public final static Key factory = new AwardListFactory(); 
	
	protected AwardListBase(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void setContext(Components context);
	
	public abstract void addAward(Asset award);
	
	public abstract void reload();

}
