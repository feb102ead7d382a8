package com.elrefen.app.ui.profile;

import com.elrefen.app.ai.MapView;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.clan.ui.SelectionView;

/**
 * Selection view for one member, filled from the map view's selection model.
 */
public class MemberView extends SelectionView {
	private Member selection;
	private MapView gameContext;

	public MemberView(MapView gameContext) {
		this.gameContext = gameContext;
		// Clicks are handled by a profile handler tied to this view and the map view.
		this.setCallback(new ProfileClickHandler(this, gameContext));
	}

	@Override
	public Member getSelection() {
		return selection;
	}

	public void setSelection(Member selection) {
		// Reselecting the same member by reference does nothing, so the filter and model are not
		// rebuilt.
		if (selection != this.selection) {
			this.selection = selection;
			if (selection != null) {
				// The filter is set before the model so the model is shown already filtered.
				this.setFilter(gameContext.createFilter(selection));
				this.setModel(gameContext.getSelectionModel());
			} else {
				clear();
			}
		}
	}

	/**
	 * Clears the view and drops the current selection.
	 */
	/** Same as setSelection. */
	public void setContent(Member content) {
		setSelection(content);
	}

	@Override
	public void clear() {
		super.clear();
		// Selection is dropped after the superclass clear, so setSelection(null) always ends with
		// no selection.
		this.selection = null;
	}

	/** Shows the given account, as setSelection. */
	public void setFilter(com.elvovex.lib.account.access.MailAddress address) {
		setSelection(address);
	}

	/** The players the view is filtered by, as the inherited setFilter. */
	public void setModel(com.elvovex.lib.b.d.g.callback.UserManager manager) {
		super.setFilter(manager);
	}
}
