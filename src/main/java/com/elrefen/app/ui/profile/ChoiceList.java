/*
 * An OrientedBox whose one constructor passes the given orientation unchanged to OrientedBox.
 */
package com.elrefen.app.ui.profile;

import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.editor.field.OrientedBox;

public class ChoiceList extends OrientedBox {
	
	public ChoiceList(Orientation orientation) {
		super(orientation);
	}

}
