/*
 * Wrapper view that resolves the registered award list implementation and forwards the context,
 * addAward and reload calls to it.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.award.Asset;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class AwardListControl extends DelegatingView {
	
	@Override
	public ViewHost getDelegate() {
		return getAwardList();
	}

	public AwardListControl() {
		// The no-argument form resolves the list through the global registry by
		// AwardListBase.factory; the cast throws if the binding yields any other type.
		this((AwardListBase)DelegatingView.registry.resolve(AwardListBase.factory));
	}

	public AwardListControl(AwardListBase delegate) {
		super(delegate);
	}

	public AwardListBase getAwardList() {
		return (AwardListBase)super.getDelegate();
	}

	public void setContext(Components parser) {
		getAwardList().setContext(parser);
	}
	
	public void addAward(Asset award) {
		getAwardList().addAward(award);
	}
	
	public void reload() {
		getAwardList().reload();
	}

}
