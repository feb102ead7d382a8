/*
 * Input knob styled only from the view's fields: viewport and hint bounds, the caret shape and
 * three cursor pictures, hint format, hintLayout paired with an empty drawable five times, then
 * spacing, height, hint color and width, with nulls and zeros in the remaining slots.
 * TextView.getStage builds one per call.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.ui.event.listener.Stage;

/**
 * Navigator for a {@link TextView}.
 */
public class TextNavigator extends InputKnob implements Stage {
	
	final TextView view;
	
	public TextNavigator(TextView view) {
		super(new InputKnobStyle(
				view.viewportBounds,
				view.hintBounds,
				view.caretShape,
				view.cursorBox,
				view.cursorBoxLeft,
				view.cursorBoxRight,
				view.hintFormat,
				view.hintLayout,
				EmptyDrawable.INSTANCE,
				view.hintLayout,
				EmptyDrawable.INSTANCE,
				view.hintLayout,
				EmptyDrawable.INSTANCE,
				view.hintLayout,
				EmptyDrawable.INSTANCE,
				view.hintLayout,
				EmptyDrawable.INSTANCE,
				view.lineSpacing,
				view.lineHeight,
				view.hintColor,
				view.hintWidth,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				0,
				null,
				0));
		
		this.view = view;
	}
	
}
