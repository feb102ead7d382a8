package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.ui.kit.design.view.ControlView;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.event.listener.Bolt;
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

	public SimpleTextLine(Bolt core) {
		this(core, null);
	}
	
	public SimpleTextLine(Bolt core, CharSequence text) {
		super(core, text);
	}
	
	/**
	 * The cast fails unless the core passed in was a Bolt. The no-argument constructors always
	 * pass the video style, which is a Bolt.
	 */
	public Bolt getTypedCore() {
		return (Bolt) super.getCore();
	}
	
	@Override
	public Index getCore() {
		return getTypedCore();
	}

	@Override
	public ControlView getView() {
		return getTypedCore();
	}

	@Override
	public HitTestView getHitTestView() {
		return getTypedCore();
	}
	
	@Override
	public void setContext(AppContext app) {
		setStyle(app.getVideo());
	}
	
}
