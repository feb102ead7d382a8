/*
 * Selection listener that treats any change of the single selection as a cancel, forwarding it to
 * the form's listener.
 */
package com.elvovex.lib.checkout;

import com.elvovex.lib.ui.select.SingleSelectListener;

class RefreshListener implements SingleSelectListener
{

	RefreshListener(final PaymentForm parent)
	{
		this.parent = parent;
	}
	
	final PaymentForm parent;
	
	@Override
	public void update()
	{
		parent.listener.onCancel();
	}
	
}
