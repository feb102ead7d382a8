/*
 * Acts as a thin front for a ChooserPeer: every method forwards to the peer, which holds the
 * folder, the selection and the flags. getPeer casts the delegate held by DelegatingView back to
 * ChooserPeer.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Lets the user move through folders and select files; the view comes from a ChooserPeer.
 */
public class FileChooser extends DelegatingView {

	public FileChooser() {
		// Asks the default resolver for whatever is bound to ChooserPeer.factory; the cast needs
		// that binding to produce a ChooserPeer.
		this((ChooserPeer)DelegatingView.DEFAULT.resolve(ChooserPeer.factory));
	}

	public FileChooser(ChooserPeer peer) {
		super(peer);
	}

	@Override
	public ViewHost getDelegate() {
		return getPeer();
	}

	public ChooserPeer getPeer() {
		return (ChooserPeer)super.getDelegate();
	}

	public void setListener(ChooserListener listener) {
		getPeer().setListener(listener);
	}

	public Handle getCurrent() {
		return getPeer().getCurrent();
	}

	public void setCurrent(Handle folder) {
		getPeer().setCurrent(folder);
	}

	public boolean hasSelected() {
		// Since setCurrent starts the selection empty, this is false right after moving to another
		// folder.
		return getPeer().getSelectedCount() > 0;
	}

	public int getSelectedCount() {
		return getPeer().getSelectedCount();
	}

	public Handle getSelected(int index) {
		return getPeer().getSelected(index);
	}

	/**
	 * Whether files may be selected at all.
	 */
	public boolean isDelegated() {
		return getPeer().isSelectable();
	}

	public void setDelegated(boolean delegated) {
		// Sets the peer's selectable flag; while it is false, the default peer ignores file
		// entries.
		getPeer().setSelectable(delegated);
	}

	public void setFilesOnly(boolean filesOnly) {
		getPeer().setFilesOnly(filesOnly);
	}

	public void setMultiple(boolean multiple) {
		getPeer().setMultiple(multiple);
	}

	/**
	 * Whether the current folder itself counts as chosen.
	 */
	public boolean isFoldersChosen() {
		return getPeer().isFolderChosen();
	}

	public void setFoldersChosen(boolean foldersChosen) {
		getPeer().setFolderChosen(foldersChosen);
	}

}
