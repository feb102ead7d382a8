/*
 * Shows either a loading label or a list of avatars in one vertical container. The list is a
 * ListPanel over an AbstractListPanel resolved from the given scope, optionally wrapped in a
 * scroll bar, and its selections reach the ResultListener through a LoadingItemForwarder.
 * setLoading swaps which of the two the container holds, so entries added while the label is shown
 * appear once loading ends.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.idol.animation.IdolDetail;

public class LoadingPanel extends AbstractLoadingPanel {

	// --------------------------------------------------------------------------------------------- 
    // fields

	private WeightedLinearLayout container;
	private TextLabel loadingLabel;
	private WeightedLinearLayout listContainer;
	private ListPanel list;
	private ScrollBar scrollPane;
	ResultListener listener;

	// --------------------------------------------------------------------------------------------- 
    // constructor

	public LoadingPanel() {
		this(Registry.DEFAULT);
	}
	
	public LoadingPanel(Resolver scope) {
		this(scope, false);
	}
	
	public LoadingPanel(Resolver scope, boolean scrollPanel) {
		super(scope);
		container = Ui.vertical(2);
		this.loadingLabel = new TextLabel(getStyles().getLoadingStyle(), Messages.translate("loading[i18n]: loading") + "...");
		// The label is the only child until setLoading is called, so the list is not visible
		// before then.
		this.container.append2(loadingLabel);
		listContainer = Ui.vertical(4);
		// a list
		this.list = new ListPanel((AbstractListPanel) scope.resolve(AbstractListPanel.FACTORY));
		this.list.setListener(new LoadingItemForwarder(this));
		// Only true adds a scroll bar, and both shorter constructors pass false.
		if (scrollPanel) {
			this.scrollPane = new ScrollBar(getStyles().scrollPanel(), this.list);
			this.listContainer.addExpanding(scrollPane);
		} else {
			this.listContainer.addExpanding(this.list);
		}
	}
	
	// --------------------------------------------------------------------------------------------- 
    // methods

	@Override public Element getKey() {
		return container;
	}

	@Override public void setListener(ResultListener listener) {
		this.listener = listener;
	}
	
	@Override public void setLoading(boolean loading) {
		this.container.removeAll();
		// Example: setLoading(true) leaves only the label and setLoading(false) leaves only the
		// list container. Calling either one twice gives the same result, because the container is
		// emptied first.
		this.container.append2(loading ? this.loadingLabel : this.listContainer);
	}
	
	@Override public void addEntry(IdolDetail detail, boolean hint) {
		this.list.addEntry(detail, hint);
	}
	
	@Override public void clear() {
		// Empties the list panel's entries but leaves the loading state as it is.
		this.list.clear();
	}

}
