package com.elvovex.lib.client.screen;

/**
 * A node belongs to one route and forwards view and navigation requests to the page that currently
 * shows it.
 */
public abstract class Node {

	private Route route;
	private Page page;

	protected Node(Route route) {
		this.route = route;
	}

	final void setPage(Page page) {
		this.page = page;
	}

	final Page getPage() {
		return page;
	}
	
	/**
	 * @return the route
	 */
	public final Route getRoute() {
		return route;
	}

	/**
	 * Silently ignored while no page is attached.
	 */
	public final void addView(BaseState view) {
		if (page != null) {
			page.addView(view);
		}
	}

	/**
	 * No-op while detached; otherwise the page rebinds to the given node.
	 */
	public final void navigateTo(Node node) {
		if (page != null) {
			page.setNode(node);
		}
	}

	/**
	 * Needs a parent route; on a root route this fails with a NullPointerException.
	 */
	public final void showParent() {
		navigateTo(route.parent.resolve());
	}

	/**
	 * Same as showParent; answers the node it shows.
	 */
	public final Node showParentNode() {
		Node parent = route.parent.resolve();
		navigateTo(parent);
		return parent;
	}

	/**
	 * Has the page this node is attached to show it, as navigateTo(this); no-op while detached.
	 */
	public final void show() {
		navigateTo(this);
	}

	public final void refresh() {
		if (page != null) {
			page.refresh();
		}
	}

	/**
	 * Each call resolves a new node instead of returning this one.
	 */
	public final Node getRouteNode() {
		return route.resolve();
	}

}
