/*
 * Range indicator peer that shows the formatted current value in a text line whose label color
 * tells whether the value lies below the low bound, above the high bound, or between them. Each
 * setter stores its value and refreshes text and color only if something changed, so the formatter
 * must be set before any setter triggers a refresh. Current value and both bounds start at 0.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.format.quantity.Formatter;

public class RangeIndicator extends RangeIndicatorBase {
	
	private Formatter rangeModel;
	private long current;
	private long low;
	private long high;
	
	private LabelSkin palette;
	private TextLine model;

	public RangeIndicator() {
		this(Registry.DEFAULT);
	}
	
	public RangeIndicator(Resolver resolver) {
		super(resolver);
		this.palette = ((ViewSpecParser)getBase()).getLabelSkin();
		this.model = new TextLine(palette);
	}

	@Override
	public Element getKey() {
		return model;
	}
	
	/**
	 * Both bounds count as in range: with low 10 and high 20, 9 is below, 21 above, and 10 through
	 * 20 between.
	 */
	private void updateColor() {
		model.setText(rangeModel.format(current));
		if (current < low) {
			// Burnt Orange
			palette.setColor(0xffff6000);
		}
		else if (current > high) {
			// Green
			palette.setColor(0xff00ff00);
		}
		else {
			// Light gray
			palette.setColor(0xffd0d0d0);
		}
		
	}

	@Override
	public void setRangeModel(Formatter rangeModel) {
		if (rangeModel != this.rangeModel) {
			this.rangeModel = rangeModel;
			updateColor();
		}
	}
	
	@Override
	public void setCurrent(long value) {
		if (value != this.current) {
			this.current = value;
			updateColor();
		}
	}
	
	@Override
	public void setBounds(long minimum, long maximum) {
		if (minimum != this.low  || maximum != this.high) {
			this.low = minimum;
			this.high = maximum;
			updateColor();
		}
	}
	
}
