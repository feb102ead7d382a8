/*
 * Abstract screen state that takes a parent state and adds nothing to ParentState.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.client.screen.BaseState;
import com.elvovex.lib.client.screen.ParentState;

abstract public class TrainingTaskBase extends ParentState {

	protected TrainingTaskBase(BaseState parent) {
		super(parent);
	}
	
}
