package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.event.listener.Key;
import com.elvovex.lib.ui.event.listener.Index;

/**
 * A simple text line.
 */
public class SimpleTextLine extends TextLine {

	public SimpleTextLine() {
		this(AppContextHolder.getContext().getVideo());
	}

	public SimpleTextLine(CharSequence text) {
		this(AppContextHolder.getContext().getVideo(), text);
	}	

	public SimpleTextLine(Key core) {
		this(core, null);
	}
	
	public SimpleTextLine(Key core, CharSequence text) {
		super(core, text);
	}
	
	/**
	 * The cast fails unless the core passed in was a Key. The no-argument constructors always
	 * pass the video style, which is a Key.
	 */
	public Key getTypedCore() {
		return (Key) super.getCore();
	}
	
	@Override
	public Index getCore() {
		return getTypedCore();
	}

	@Override
	public HitTestView getView() {
		return getTypedCore();
	}

	@Override
	public HitTestView getHitTestView() {
		return getTypedCore();
	}
	
	@Override
	public void setContext(AppContext app) {
		setView(app.getVideo());
	}
	
}
