/*
 * Delegating wrapper around a spinner, resolved from the default resolver when none is given. The
 * constructor sets the animation mode, false unless stated, which also creates the spinner's view
 * before it is used.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class SpinnerComponent extends DelegatingView {
	
	public SpinnerComponent() {
		this((AbstractSpinner) DEFAULT.resolve(AbstractSpinner.PROVIDER));
	}
	
	public SpinnerComponent(AbstractSpinner spinner) {
		this(spinner, false);
	}

	public SpinnerComponent(AbstractSpinner spinner, boolean animating) {
        super(spinner);
		spinner.setAnimating(animating);
	}

	@Override
	public ViewHost getDelegate() {
		return this.getSpinner();
	}

	public AbstractSpinner getSpinner() {
		return (AbstractSpinner) super.getDelegate();
	}

}
