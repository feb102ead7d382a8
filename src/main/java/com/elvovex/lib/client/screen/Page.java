package com.elvovex.lib.client.screen;

/**
 * A page is bound to at most one node at a time and keeps that node's back-reference in step.
 */
public abstract class Page extends BaseState {

	private Node node;

	protected Page(Node node) {
		this.node = node;
	}

	protected Node getNode() {
		return node;
	}

	/**
	 * Moving a page to a new node unlinks it from the old one first, so the old node no longer
	 * routes views or navigation to this page.
	 */
	public final void setNode(Node node) {
		// old node: remove page
		if (this.node != null && this.node != node) {
			this.node.setPage(null);
		}
		
		this.node = node;
		
		// new node: set page
		if (this.node != null) {
			// onNodeChanged runs only for a non-null node; passing null just detaches.
			this.node.setPage(this);
			
			// notify: node has changed 
			onNodeChanged(node);
		}
	}

	/**
	 * Rebuilds from a freshly resolved node of the current route; node must not be null here.
	 */
	public final void refresh() {
		addView(createChild(node.getRouteNode()));
	}

	/**
	 * Shows the view as the next scene; once its screen is built, the scenes below it are dropped.
	 */
	public final void addView(BaseState view) {
		push(view);
	}

	protected abstract Page createChild(Node node);
	protected abstract void onNodeChanged(Node node);

}
