package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.idol.animation.IdolDetail;

/**
 * View that delegates to an AvatarPreviewPanel and turns its Use clicks into idol selections.
 */
public class CombinationsEditor extends DelegatingView {
	
	CombinationsSelectionListener listener;	
	IdolDetail combinations;

	@Override
	public ViewHost getDelegate() {
		return getCombinationsPanel();
	}
	
	public CombinationsEditor() {
		// Takes the panel from the shared providers through the AvatarPreviewPanel key.
		this((AvatarPreviewPanel)DelegatingView.RESOLVER.resolve(AvatarPreviewPanel.FACTORY));
	}

	public CombinationsEditor(AvatarPreviewPanel panel) {
		this(panel, null, false);
	}

	/**
	 * Combinations may be null; the panel then shows an empty state.
	 */
	public CombinationsEditor(AvatarPreviewPanel combinationsPanel, IdolDetail combinations, boolean realign) {
		super(combinationsPanel);
		
		// set and realign...
		setCombinations(combinations, realign);
		
		// delegate listener to own...
		combinationsPanel.setListener(new Refreshable() {
			@Override
			public void refresh() {
				// The selection is reported as null when no combinations are set, and nothing is
				// sent if no listener is registered.
				if (listener != null) {
					listener.onSelected(CombinationsEditor.this.combinations != null ? CombinationsEditor.this.combinations.getOwnerIdol() : null);
				}
			}
		});
	}
	
	public AvatarPreviewPanel getCombinationsPanel() {
		return (AvatarPreviewPanel)super.getDelegate();
	}

	public void setListener(CombinationsSelectionListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Set the preview avatar.
	 * 
	 * @param combinations The combinations detail.
	 */
	public void setCombinations(IdolDetail combinations, boolean realign) {
		// Kept here so that refresh can report the owner idol later.
		this.combinations = combinations;
		
		// delegate...
		getCombinationsPanel().setCombinations(combinations, realign);
	}

}
