/*
 * A parent-linked route; each resolve call builds a new Node through createNode, passing the
 * parent route.
 */
package com.elvovex.lib.client.screen;

public abstract class Route {

	Route parent;

	protected Route(Route parent) {
		this.parent = parent;
	}

	protected boolean hasParent() {
		return parent != null;
	}

	final Node resolve() {
		// create a new node
        return createNode(parent);
    }

    protected abstract Node createNode(Route parent);

}
