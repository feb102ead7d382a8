/*
 * Lays out fixed-size boxes in the row, weighted and stack layouts and checks the bounds each
 * child receives. box wraps a spinner element in a layout with a fixed preferred size, and bounds
 * prints a child's position and size as "x,y wxh". Each test adds the children, calls setSize once
 * and then compares the results.
 */
package com.elvovex.lib.view.layout;

import static org.junit.Assert.assertEquals;

import com.elvovex.lib.core.gui.element.type.ScaleMode;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.screen.ui.EmptyButton;
import com.elvovex.lib.screen.ui.EmptyLabel;
import com.elvovex.lib.screen.ui.EmptyPanel;
import com.elvovex.lib.screen.ui.EmptySpinner;
import com.elvovex.lib.ui.media.align.Orientation;
import org.junit.Test;

/**
 * How the layouts every screen is built from measure and place their children.
 */
public class LayoutArithmeticTest {

	private static FixedSizeLayout box(int width, int height) {
		return new FixedSizeLayout(EmptySpinner.INSTANCE, null, width, height);
	}

	private static String bounds(Element e) {
		FixedSizeLayout b = (FixedSizeLayout) e;
		return b.getX() + "," + b.getY() + " " + b.getWidth() + "x" + b.getHeight();
	}

	@Test
	public void rowLayoutWrapsAndMeasuresTheRowsItLays() {
		LinearLayout row = new LinearLayout(EmptyButton.INSTANCE, 4);
		// Their widths are 60, 50 and 70, and no two of them fit side by side in 100, so each one
		// wraps onto its own row.
		FixedSizeLayout a = box(60, 10), b = box(50, 20), c = box(70, 5);
		row.add(a);
		row.add(b);
		row.add(c);

		row.setSize(100, 100);

		assertEquals("0,0 60x10", bounds(a));
		assertEquals("0,10 50x20", bounds(b));
		assertEquals("0,30 70x5", bounds(c));
		// The row height at width 100 adds up the wrapped rows: 10 + 20 + 5 = 35.
		assertEquals(35, row.getRowHeight(100));
	}

	@Test
	public void weightedRowGivesFixedChildrenTheirWidthAndTheRestToExpanding() {
		WeightedLinearLayout row = new WeightedLinearLayout(EmptyLabel.INSTANCE, Orientation.HORIZONTAL);
		FixedSizeLayout fixed = box(40, 10), fill = box(0, 0), last = box(30, 20);
		row.add(fixed);
		row.addWeighted(fill, ScaleMode.EXP);
		row.add(last);

		// Width 100 minus the fixed 40 and 30 leaves 30 for the expanding child, and every child
		// takes the row's height of 20.
		row.setSize(100, 20);

		assertEquals("0,0 40x20", bounds(fixed));
		assertEquals("40,0 30x20", bounds(fill));
		assertEquals("70,0 30x20", bounds(last));
		// The preferred width adds up the children's own widths, 40 + 0 + 30 = 70.
		assertEquals(70, row.getPreferredWidth());
		// The row height is the height of the tallest child, 20.
		assertEquals(20, row.getRowHeight(100));
	}

	@Test
	public void weightedRowKeepsTheWeightsOfTheChildrenLeftAfterARemoval() {
		WeightedLinearLayout row = new WeightedLinearLayout(EmptyLabel.INSTANCE, Orientation.HORIZONTAL);
		FixedSizeLayout fixed = box(40, 10), fill = box(0, 0), last = box(30, 20);
		row.add(fixed);
		row.addWeighted(fill, ScaleMode.EXP);
		row.add(last);
		// After the first child is removed, fill is still expanding, so it gets 100 - 30 = 70.
		row.removeAt(0);

		row.setSize(100, 20);

		assertEquals("0,0 70x20", bounds(fill));
		assertEquals("70,0 30x20", bounds(last));
	}

	@Test
	public void weightedColumnSharesTheHeightLeftAmongExpandingChildren() {
		WeightedLinearLayout column = new WeightedLinearLayout(EmptyLabel.INSTANCE, Orientation.VERTICAL);
		FixedSizeLayout title = box(10, 30), body = box(0, 0);
		column.add(title);
		column.addExpanding(body);

		// The column's height of 100 minus the title's 30 gives the body 70, and both children
		// stretch to the width of 80.
		column.setSize(80, 100);

		assertEquals("0,0 80x30", bounds(title));
		assertEquals("0,30 80x70", bounds(body));
		// The column width is the widest preferred width, the title's 10, since the body's is 0.
		assertEquals(10, column.getColumnWidth(100));
	}

	@Test
	public void stackGivesEveryChildTheWholeArea() {
		StackLayout stack = new StackLayout(EmptyPanel.INSTANCE, 2);
		FixedSizeLayout back = box(10, 10), front = box(40, 5);
		stack.add(back);
		stack.add(front);

		// Both children get the full 50x30, however large they asked to be.
		stack.setSize(50, 30);

		assertEquals("0,0 50x30", bounds(back));
		assertEquals("0,0 50x30", bounds(front));
		// The preferred width is the widest child's, 40.
		assertEquals(40, stack.getPreferredWidth());
	}
}
