/*
 * Key behind GroupController.factory: each createBinding call returns a new GroupControllerCreator
 * that builds GroupPanel controllers.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Create the screen controller.
 */
final class GroupControllerFactory extends Key {

	@Override
	public Binding createBinding() {
		return createController();
	}

	public SerializerHolder createController() {
		return new GroupControllerCreator(this);
	}
}
