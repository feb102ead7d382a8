package com.elrefen.app.ui.profile;

import com.elvovex.lib.ui.select.SingleSelectListener;

/**
 * Narrows the select listener down to a single action callback.
 * <p>
 * The one action goes by several names among the panels and their listeners (cancel, close,
 * confirm, ...). Each name hands on to the next, round to the first, so a listener implements the
 * one name it answers to and a call under any of the names reaches it; a listener must implement
 * at least one of them.
 */
public interface ActionCallback extends SingleSelectListener {
	@Override
	public default void onAction() { onCancel(); }

	default void onCancel() { onClose(); }

	default void onClose() { run(); }

	default void run() { cancel(); }

	default void cancel() { close(); }

	default void close() { onConfirm(); }

	default void onConfirm() { onAbort(); }

	default void onAbort() { onExit(); }

	default void onExit() { onReload(); }

	default void onReload() { onComplete(); }

	default void onComplete() { update(); }

	/** The owning widget's action fires the callback. */
	@Override
	default void update() { onAction(); }
}
