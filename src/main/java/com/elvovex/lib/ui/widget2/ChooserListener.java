package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;

/**
 * Told when a file chooser moves to another folder and when a file is selected or unselected.
 */
public interface ChooserListener {

	void currentChanged(Handle folder);

	void selectionChanged(Handle file, boolean selected);

}
