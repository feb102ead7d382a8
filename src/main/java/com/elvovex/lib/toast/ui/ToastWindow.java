/*
 * ToastWindow is the Probe a toast hands out: it builds the scrollbar Toast base from a ToastStyle
 * filled with the owning toast's fields, and it keeps that owner.
 */
package com.elvovex.lib.toast.ui;

import com.elvovex.lib.scrollbar.Toast;
import com.elvovex.lib.scrollbar.ToastStyle;
import com.elvovex.lib.ui.event.Probe;

public class ToastWindow extends Toast implements Probe {

	final com.elvovex.lib.toast.ui.Toast owner;
	
	public ToastWindow(com.elvovex.lib.toast.ui.Toast toast) {
		// Primitive values are copied at this point, so later changes to the owner's colour,
		// position or durations do not reach this window.
		super(new ToastStyle(toast.padding, toast.animation, toast.color, toast.position, toast.fadeDuration, toast.showDuration, toast.view));
		owner = toast;
	}
	
}
