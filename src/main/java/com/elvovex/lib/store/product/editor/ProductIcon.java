/*
 * Holds a scalable icon. The no-argument constructor always throws, so an icon must be supplied.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.boot.graphics.Scalable;

public class ProductIcon {

	private Scalable icon;
	
	public ProductIcon() {
		throw new RuntimeException("Default icon not available.");
	}

	public ProductIcon(Scalable icon) {
		super();
		this.icon = icon;
	}
	
	public Scalable getIcon() {
		return icon;
	}
	
}
