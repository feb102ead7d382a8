/*
 * Abstract avatar list with a loading state, reached through the shared FACTORY key that
 * LoadingListFactory backs. Chosen avatars go to the ResultListener.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.idol.animation.IdolDetail;

public abstract class AbstractLoadingPanel extends ViewHost {

	// --------------------------------------------------------------------------------------------- 
    // constant
	
	public static final Key FACTORY = new LoadingListFactory();
	
	// --------------------------------------------------------------------------------------------- 
    // constructors
	
	protected AbstractLoadingPanel(Resolver scope) {
		super(scope);
	}
	
	// --------------------------------------------------------------------------------------------- 
    // methods
	
	public abstract void setListener(ResultListener listener);
	public abstract void addEntry(IdolDetail detail, boolean hint);
	/**
	 * True shows the loading state and false shows the entries. AvatarLoader sets true on each
	 * setSource and false after the first batch for that source.
	 */
	public abstract void setLoading(boolean loading);
	public abstract void clear();

}
