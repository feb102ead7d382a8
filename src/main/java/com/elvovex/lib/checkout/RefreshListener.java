package com.elvovex.lib.checkout;

import com.elvovex.lib.ui.select.SingleSelectListener;

/**
 * Any selection cancels the checkout through the service listener.
 */
class RefreshListener implements SingleSelectListener
{

	RefreshListener(final CheckoutServiceImpl parent)
	{
		this.parent = parent;
	}
	
	final CheckoutServiceImpl parent;
	
	@Override
	public void onSelect()
	{
		// No refresh is done here; the selection is reported as a cancel.
		parent.listener.onCancel();
	}
	
}
