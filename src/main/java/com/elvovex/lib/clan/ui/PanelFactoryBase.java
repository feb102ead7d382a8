/*
 * Abstract Binding whose final getKey ties every subclass to UserLinkBase.FACTORY.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class PanelFactoryBase implements Binding {

	@Override
	public final Key getKey() {
		return UserLinkBase.FACTORY;
	}
	
	
}
