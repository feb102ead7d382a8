package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * The view of a FileChooser; the concrete type is chosen through factory.
 */
public abstract class ChooserPeer extends ViewHost {

	public static final Key factory = new ChooserPeerFactory();

	protected ChooserPeer(Resolver resolver) {
		super(resolver);
	}

	public abstract void setListener(ChooserListener listener);

	public abstract Handle getCurrent();

	/**
	 * Shows the given folder; the selection starts empty.
	 */
	public abstract void setCurrent(Handle folder);

	public abstract int getSelectedCount();

	public abstract Handle getSelected(int index);

	public abstract boolean isSelectable();

	public abstract void setSelectable(boolean selectable);

	public abstract void setFilesOnly(boolean filesOnly);

	public abstract void setMultiple(boolean multiple);

	public abstract boolean isFolderChosen();

	public abstract void setFolderChosen(boolean folderChosen);

}
