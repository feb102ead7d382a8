/*
 * Abstract view type for one award row. TYPE is the key AwardItem resolves. AwardItem calls
 * setAward and then setValue, so subclasses must accept a null award and zero.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.award.Listing;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class AwardViewBase extends ViewHost {

	// type
	public static final Key TYPE = new AwardViewType();
	
	// constructor
	protected AwardViewBase(Resolver resolver) {
		super(resolver);
	}

	public abstract void setValue(long value);
	public abstract void setAward(Listing award);

}
