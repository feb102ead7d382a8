package com.elrefen.app.editor;

/**
 * Completion listener for the modify-coalition dialog that reloads the coalition list of the
 * editor reached through its action.
 */
class ModifyCoalitionCallback implements CoalitionListener {
    final ModifyCoalitionAction action;
    ModifyCoalitionCallback(ModifyCoalitionAction action) {
        this.action = action;
    }
    
    @Override
    public void onComplete() {
        action.editor.refreshCoalitions();
    }
}
