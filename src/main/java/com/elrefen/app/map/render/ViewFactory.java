/*
 * Contract for building a RelationsState for a given province.
 */
package com.elrefen.app.map.render;

import com.elrefen.app.diplomacy.state.RelationsState;
import com.elrefen.app.diplomacy.Province;

public interface ViewFactory {

	public RelationsState createView(Province nation);
	
}
