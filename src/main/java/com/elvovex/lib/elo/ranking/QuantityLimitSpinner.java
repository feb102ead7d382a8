/*
 * A drop-down of rating limits. Index 0 means any, and index n means n times step, up to 3000. The
 * limit is converted to and from Thousandths by multiplying or dividing by step.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.format.quantity.Thousandths;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.DropDownListener;

public class QuantityLimitSpinner extends QuantityLimit {

	private DropDownList spinner;
	/**
	 * Used both to build the item labels and to map between index and limit, so the two always
	 * agree.
	 */
	private final int step = 100;
	
	public QuantityLimitSpinner() {
		this(Registry.DEFAULT);
	}

	public QuantityLimitSpinner(Resolver scope) {
		// No list exists yet, so getKey returns null and the other methods fail until populate is
		// called.
		super(scope);
	}

	@Override
	public Element getKey() { return spinner; }
	
	@Override
	public void setListener(DropDownListener listener) {
		spinner.setChangeListener(listener);
	}
	
	@Override
	public void populate(boolean atHigher) {
		// Each call builds a new list. Any listener attached to the previous list is not carried
		// over.
		spinner = new DropDownList(getStyle().getAccount(), 31);
		spinner.addItem(Messages.translate("any[i18n]: any"));
		// With a step of 100 this adds 30 items after the any entry, so item i*100 sits at index
		// i.
		for (int i = step; i <= 3000; i += step) {
			// atHigher chooses which comparison sign appears before the number.
			spinner.addItem(Messages.translateFormat("RatingDX[i18n]: Rating {0}", (atHigher ? '\u2265' : '\u2264') + " " + i));
		}
		spinner.setSelectedIndex(0);
	}

	@Override
	public Thousandths getLimit() {
		// Index 0, or a negative index when nothing is selected, gives null. Otherwise, for
		// example, index 5 gives a whole value of 500.
		return spinner.getSelectedIndex() <= 0 ? null : Thousandths.ofWhole(spinner.getSelectedIndex() * step);
	}
	
	@Override
	public void setLimit(Thousandths limit) {
		if (limit == null) {
			spinner.setSelectedIndex(0);
		} else {
			// Integer division truncates, so a limit of 550 maps to index 5, which is 500.
			int index = limit.intValue() / step;
			// Values whose index is negative or beyond the item count select any instead.
			if (index < 0 || index > spinner.getItemCount()) {
				spinner.setSelectedIndex(0);
			} else {
				spinner.setSelectedIndex(index);
			}
		}
	}
	
}
