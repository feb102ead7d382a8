package com.elrefen.app.ui.action;

/**
 * The action of one of the command panel's buttons or prompts.
 */
public interface ActionHandler extends PromptCloseListener {

	void onAction();

	/** A prompt closing runs the action. */
	@Override
	default void onClose() {
		onAction();
	}
}
