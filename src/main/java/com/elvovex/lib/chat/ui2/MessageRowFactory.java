/*
 * Key for MessageRow whose binding is a ChatRowProvider that creates each row.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class MessageRowFactory extends Key {

	public RowProvider createProvider() {
		return new ChatRowProvider(this);
	}

	@Override
	public Binding createBinding() {
		return createProvider();
	}
}
