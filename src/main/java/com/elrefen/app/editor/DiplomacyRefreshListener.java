package com.elrefen.app.editor;

/**
 * A refresh listener for easier UI refreshes.
 */
class DiplomacyRefreshListener implements RefreshListener {
	
	final ModifyRelationAction modifyAction;
	
	DiplomacyRefreshListener(ModifyRelationAction modifyAction) {
		this.modifyAction = modifyAction;
	}

	@Override
	public void refresh() {
		modifyAction.diplomacy.refreshList();		
	}
		
}
