/*
 * Links a component to its owning position once. A second bindHost throws, and getHost returns
 * null until bound.
 */
package com.elrefen.app.component;

import com.elrefen.app.formation.ComputerPosition;

public abstract class HostBinding
{
	private ComputerPosition host;
	
	public final void bindHost(ComputerPosition host)
	{
		if (this.host!=null)
			throw new RuntimeException("Already assigned.");
		
		this.host=host;
	}
	
	protected ComputerPosition getHost() { 
		return host; 
	}
}
