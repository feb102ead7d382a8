package com.elvovex.lib.ui.widget2;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.ItemList;

/**
 * Lists the current folder: an entry for the parent folder (if any), the sub folders and then
 * the files. Choosing a folder entry opens that folder; choosing a file entry selects it.
 */
public class DefaultChooserPeer extends ChooserPeer {

	private ItemList list;
	private ChooserListener listener;

	private Handle current;
	/**
	 * The handle of each list entry, in list order.
	 */
	private List entries = new ArrayList();
	private List selection = new ArrayList();

	private boolean selectable = true;
	private boolean filesOnly = false;
	private boolean multiple = false;
	private boolean folderChosen = false;

	public DefaultChooserPeer() {
		this(Registry.DEFAULT);
	}

	public DefaultChooserPeer(Resolver resolver) {
		super(resolver);
		list = new ItemList();
		list.setListener(new ChooserEntryListener(this));
	}

	@Override
	public Element getKey() {
		return list;
	}

	@Override
	public void setListener(ChooserListener listener) {
		this.listener = listener;
	}

	@Override
	public Handle getCurrent() {
		return current;
	}

	@Override
	public void setCurrent(Handle folder) {
		current = folder;
		selection.clear();
		entries.clear();
		list.clear();
		if (folder != null) {
			Handle parent = folder.getOwner();
			if (parent != null && !"".equals(folder.getName2())) {
				entries.add(parent);
				list.addItem("..");
			}
			Handle[] children = folder.getChildren();
			// folders first, then files
			for (int pass = 0; pass < 2; pass++) {
				for (int i = 0; i < children.length; i++) {
					if (children[i].isDirectory2() == (pass == 0)) {
						entries.add(children[i]);
						list.addItem(children[i].isDirectory2() ? children[i].getName2() + "/" : children[i].getName2());
					}
				}
			}
		}
		if (listener != null) listener.currentChanged(folder);
	}

	@Override
	public int getSelectedCount() {
		return selection.size();
	}

	@Override
	public Handle getSelected(int index) {
		return (Handle)selection.get(index);
	}

	@Override
	public boolean isSelectable() {
		return selectable;
	}

	@Override
	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	@Override
	public void setFilesOnly(boolean filesOnly) {
		this.filesOnly = filesOnly;
	}

	@Override
	public void setMultiple(boolean multiple) {
		this.multiple = multiple;
	}

	@Override
	public boolean isFolderChosen() {
		return folderChosen;
	}

	@Override
	public void setFolderChosen(boolean folderChosen) {
		this.folderChosen = folderChosen;
	}

	/**
	 * A folder entry opens the folder (the parent entry included); unless only files count, a
	 * selected folder is also reported. A file entry is selected only while files are selectable,
	 * and without multiple selection it replaces the earlier selection.
	 */
	void entryChanged(int index, boolean selected) {
		Handle entry = (Handle)entries.get(index);
		if (entry.isDirectory2()) {
			if (selected) {
				if (!filesOnly && listener != null) listener.selectionChanged(entry, true);
				setCurrent(entry);
			}
		} else if (selectable) {
			if (selected) {
				if (!multiple) {
					while (selection.size() > 0) {
						Handle previous = (Handle)selection.remove(0);
						if (listener != null) listener.selectionChanged(previous, false);
					}
				}
				selection.add(entry);
			} else {
				selection.remove(entry);
			}
			if (listener != null) listener.selectionChanged(entry, selected);
		}
	}

}
