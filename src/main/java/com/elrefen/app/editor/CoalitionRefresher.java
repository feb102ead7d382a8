package com.elrefen.app.editor;

/**
 * Completion listener for the add-coalition dialog that reloads the CoalitionEditor list reached
 * through the creating action.
 */
class CoalitionRefresher implements CoalitionListener {
    final AddCoalitionAction action;
    CoalitionRefresher(AddCoalitionAction action) {
        this.action = action;
    }
    
    @Override
    public void onComplete() {
        action.editor.refreshCoalitions();
    }
}
