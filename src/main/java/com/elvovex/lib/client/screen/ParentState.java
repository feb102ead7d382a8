/*
 * A state that keeps the state it was opened from. Subclasses must supply a fresh parent and a
 * LoadCallback for a given loader; IntroScene pushes the kept parent only if it is a
 * ResumableState, and otherwise uses createParent.
 */
package com.elvovex.lib.client.screen;

import com.elvovex.lib.a.task.ResourceLoader;

public abstract class ParentState extends BaseState {
	
	private BaseState parent;

	protected ParentState(BaseState parent) {
		super();
		
		this.parent = parent;
	}
	
	public final BaseState getParent() {
		return parent;
	}

	protected abstract BaseState createParent();
	
	protected abstract LoadCallback createLoader(ResourceLoader loader);

}
