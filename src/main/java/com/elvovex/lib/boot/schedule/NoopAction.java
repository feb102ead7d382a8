/*
 * Action whose run does nothing; backs the shared Action.NOOP instance.
 */
package com.elvovex.lib.boot.schedule;

final class NoopAction implements Action {

	public void run() {
		// noop
	}

}
