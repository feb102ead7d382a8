/*
 * Shows a Span's start value as a signed number with three decimals in a single text line, tinted
 * when negative. It shows a translated "n/a" when the span is null.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.format.quantity.Thousandths;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.calendar.Span;

public class PositionSummaryLabel extends PositionSummary {

	private TextLine label;
	
	public PositionSummaryLabel() {
		// Uses Registry.DEFAULT whatever scope the provider was bound with.
		super(Registry.DEFAULT);
		label = new TextLine(getStyle().getAudio());
	}

	@Override
	public Element getKey() { return label; }

	public void setSummary(Span summary) {
		if (summary != null) {
			// Zero gets a special sign character, positive values get "+", and negative values get
			// no prefix. For example, a positive start is shown as "+" followed by its
			// three-decimal form.
			String percent = (summary.getStart().equalTo(Thousandths.ZERO) ? String.valueOf((char)177) : summary.getStart().greaterThan(Thousandths.ZERO) ? "+" : "") + summary.getStart().formatWithDecimals(3);
			// Only values below zero are passed through StringDecorated.tint.
			label.setText(summary.getStart().lessThan(Thousandths.ZERO) ? StringDecorated.tint(percent, -40960) : percent);
		} else {
			label.setText(Messages.translate("na[i18n]: n/a"));
		}
	}

}
