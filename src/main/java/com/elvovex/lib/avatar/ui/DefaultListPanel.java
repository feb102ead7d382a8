/*
 * Default list panel: a vertical layout in which each entry is a CombinationsEditor, built on an
 * AvatarPreviewPanel resolved from this panel's scope and followed by a horizontal separator. A
 * selection in an editor reaches the EntryListener through a ListItemForwarder. That forwarder
 * reads the listener without a null check, so the listener must be set before entries can be
 * selected.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.idol.animation.IdolDetail;

public class DefaultListPanel extends AbstractListPanel {

	// --------------------------------------------------------------------------------------------- 
    // fields

	private WeightedLinearLayout container;
	EntryListener listener;
	
	// --------------------------------------------------------------------------------------------- 
    // constructor

	public DefaultListPanel() {
		this(Registry.DEFAULT);
	}
	
	public DefaultListPanel(Resolver scope) {
		super(scope);
		// This layout is returned as the panel's key element, and its children alternate between
		// editors and separators.
		this.container = Ui.vertical(64);
	}
	
	// --------------------------------------------------------------------------------------------- 
    // methods
	
	@Override public Element getKey() {
        return container;
    }

	@Override public void setListener(EntryListener listener) {
		this.listener = listener;
	}

	@Override public void addEntry(IdolDetail detail, boolean hint) {
		CombinationsEditor avatar = new CombinationsEditor((AvatarPreviewPanel) resolve(AvatarPreviewPanel.FACTORY));
		avatar.setCombinations(detail, hint);
		container.append2(avatar);
		// Each entry appends two children, so n entries give 2n children.
		container.append2(new OrientedBox(getStyles().separator(), Orientation.HORIZONTAL));
		avatar.setListener(new ListItemForwarder(this));
	}

	@Override public void clear() {
		// Removes editors and separators alike.
		container.removeAll();		
	}

}
