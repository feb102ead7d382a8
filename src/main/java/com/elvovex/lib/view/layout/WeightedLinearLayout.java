package com.elvovex.lib.view.layout;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.ui.widget.Check;
import com.elvovex.lib.ui.widget.Field;
import com.elvovex.lib.core.gui.element.type.ScaleMode;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.media.align.Orientation;

import java.util.ArrayList;
import java.util.List;

/**
 * A linear group of components that are stacked in rows or columns in terms of a weight.
 * Only "MIN" (fixed) or "EXP" (dynamic) weights are supported.
 *
 */
public class WeightedLinearLayout extends ComponentGroup {

    /**
     * Holds one ScaleMode per child at the same index; getMaxHeightForWidth, getMaxWidthForHeight
     * and setSize read weights.get(i) by child index, so the list must stay as long as the
     * children.
     */
    private List weights = new ArrayList();
    private Orientation orientation;

    @Override
    public CompositeView getHost() {
        return getWeightedParams();
    }

    @Override
    public Field getLayout() {
        return getWeightedParams();
    }

    public WeightedLinearLayout(Orientation orientation) {
        this(AppContextHolder.getContext().getRecorder(), orientation);
    }

    public WeightedLinearLayout(Orientation orientation, int children) {
        this(AppContextHolder.getContext().getRecorder(), orientation, children);
    }

    public WeightedLinearLayout(Check model, Orientation orientation) {
        this(model, orientation, 32);
    }

    public WeightedLinearLayout(Check model, Orientation orientation, int children) {
        super(model, children);
        this.orientation = orientation;
    }

    /** The way the children stand: HORIZONTAL in a row, VERTICAL in a column. */
    public Orientation getOrientation() {
        return orientation;
    }

    public Check getWeightedParams() {
        return (Check)super.getLayout();
    }

    @Override
    public void setContext(AppContext context) {
        setHost(context, context.getRecorder());
    }

    @Override
    public void append2(Element child) {
        addWeighted(child, ScaleMode.MIN);
    }

    public void addExpanding(Element child) {
        addWeighted(child, ScaleMode.EXP);
    }

    /** Same as addExpanding: the child fills the space left. */
    public void appendFill(Element child) {
        addExpanding(child);
    }

    public void addWeighted(Element child, ScaleMode weight) {
        this.insertWeighted(getChildCount(), child, weight);
    }

    /**
     * Adds the child so that it takes the space left over, the same as addExpanding.
     */
    public void addWeighted(Element child) {
        addExpanding(child);
    }

    @Override
    public void insert(int index, Element child) {
        insertWeighted(index, child, ScaleMode.MIN);
    }

    /** Inserts the child in front of the others. */
    public void insert(Element child) {
        insert(0, child);
    }

    public void insertExpanding(int index, Element child) {
        insertWeighted(index, child, ScaleMode.EXP);
    }

    /**
     * The weight goes in first so both lists shift together; an index out of range throws here
     * before the child is added.
     */
    public void insertWeighted(int index, Element child, ScaleMode weight) {
        this.weights.add(index, weight);
        super.insert(index, child);
    }

    @Override
    public void replace(int index, Element child) {
        replaceWeighted(index, child, ScaleMode.MIN);
    }

    public void replaceWeighted(int index, Element child, ScaleMode weight) {
        // replace runs removeAt and insert, which give the index the MIN weight; it is set after.
        super.replace(index, child);
        this.weights.set(index, weight);
    }

    @Override
    public void removeAt(int index) {
        this.weights.remove(index);
        super.removeAt(index);
    }

    @Override
    public void remove(Element child) {
        int index = indexOf(child);
        super.remove(child);
        if (index >= 0) this.weights.remove(index);
    }

    @Override
    public void removeAll() {
        super.removeAll();
    }

    @Override
    public final int getPreferredWidth() {
        int count = this.getChildCount();
        int value = 0;

        // Along the main axis sizes add up, across it the widest child wins; the weight plays no
        // part here.
        if (orientation == Orientation.HORIZONTAL) {
            for (int i=0; i<count; i++) {
                Element child = getChildAt(i);
                if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                    // note: Should we do this EXPANDING too?
                    value += child.getPreferredWidth();
                }
            }
        } else {
            for (int i=0; i<count; i++) {
                Element child = getChildAt(i);
                if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                    int x = child.getPreferredWidth();
                    if (x > value) value = x;
                }
            }
        }

        int min = getWeightedParams().getPreferredWidth();
        if (min > value) value = min;

        return value;
    }

    /** The width at the given height; the parameter, named width, is a height. */
    @Override
    public final int getColumnWidth(int width) {
        int count = this.getChildCount();
        int value = 0;

        if (orientation == Orientation.HORIZONTAL) {
            for (int i=0; i<count; i++) {
                Element child = getChildAt(i);
                if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                    value += child.getColumnWidth(width);
                }
            }
        } else {
            // calculate width spaces as if both minimum and (shared) weighted are fine
            int weightedSpace = 0;
            int weightedCount = 0;
            for (int i=0; i<count; i++) {
                Element child = this.getChildAt(i);
                if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                    if (weights.get(i) == ScaleMode.MIN) {
                        // note: for getting correct height, we need *min* dimension
                        weightedSpace += child.getPreferredHeight();
                    } else {
                        weightedCount++;
                    }
                }
            }
            // note: we do not apply spacing for flexible widgets
            int piece = 0;
            // Integer division drops the remainder, and the share goes negative when the fixed
            // children exceed the space; with no EXP child the piece stays 0.
            if (weightedCount > 0) piece = (width-weightedSpace) / weightedCount;

            // max since all may have different min heights for width
            for (int i=0; i<count; i++) {
                Element child = this.getChildAt(i);
                if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                    int x;
                    if (weights.get(i) == ScaleMode.MIN) {
                        // A fixed child is measured at its own preferred height.
                        x = child.getColumnWidth(child.getPreferredHeight());
                    } else {
                        x = child.getColumnWidth(piece);
                    }
                    if (x > value) value = x;
                }
            }
        }

        int min = getWeightedParams().getColumnWidth(width);
        if (min > value) value = min;

        return value;
    }

    @Override
    public final int getPreferredHeight() {
        int count = this.getChildCount();
        int value = 0;

        if (orientation == Orientation.HORIZONTAL) {
            for (int i=0; i<count; i++) {
                Element child = getChildAt(i);
                if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                    int x = child.getPreferredHeight();
                    if (x > value) value = x;
                }
            }
        } else {
            for (int i=0; i<count; i++) {
                Element child = getChildAt(i);
                if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                    // note: Should we do this EXPANDING too?
                    value += child.getPreferredHeight();
                }
            }
        }

        int min = getWeightedParams().getPreferredHeight();
        if (min > value) value = min;

        return value;
    }

    /** The height at the given width; the parameter, named height, is a width. */
    @Override
    public final int getRowHeight(int height) {
        int count = this.getChildCount();
        int value = 0;

        if (orientation == Orientation.HORIZONTAL) {
            // calculate height spaces as if both minimum and (shared) weighted are fine
            int weightedSpace = 0;
            int weightedCount = 0;
            for (int i=0; i<count; i++) {
                Element child = this.getChildAt(i);
                if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                    if (weights.get(i) == ScaleMode.MIN) {
                        // note: for getting correct height, we need *min* dimension
                        weightedSpace += child.getPreferredWidth();
                    } else {
                        weightedCount++;
                    }
                }
            }
            // note: we do not apply spacing for flexible widgets
            int piece = 0;
            // Same split on the other axis: height 90, fixed 30, three EXP gives 20 each.
            if (weightedCount > 0) piece = (height-weightedSpace) / weightedCount;

            // max since all may have different min heights for width
            for (int i=0; i<count; i++) {
                Element child = this.getChildAt(i);
                if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                    int x;
                    if (weights.get(i) == ScaleMode.MIN) {
                        x = child.getRowHeight(child.getPreferredWidth());
                    } else {
                        x = child.getRowHeight(piece);
                    }
                    if (x > value) value = x;
                }
            }
        } else {
            // setSize shares the height left by the fixed children evenly among the EXP ones, so
            // each EXP child counts at the tallest one's height: each then gets at least its own
            int expanding = 0;
            int share = 0;
            for (int i=0; i<count; i++) {
                Element child = getChildAt(i);
                if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                    if (weights.get(i) == ScaleMode.MIN) {
                        value += child.getRowHeight(height);
                    } else {
                        expanding++;
                        share = Math.max(share, child.getRowHeight(height));
                    }
                }
            }
            value += expanding * share;
        }

        int min = getWeightedParams().getRowHeight(height);
        if (min > value) value = min;

        return value;
    }

    @Override
    public final void onChildChanged(Element child) {
        notifyParentChanged();
    }

    /**
     * Two passes: the first adds up the fixed sizes and counts EXP children, the second places
     * children in order and advances by the size just set.
     */
    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);

        int count = getChildCount();
        if (orientation == Orientation.HORIZONTAL) {
            // calculate width spaces as if both minimum and (shared) weighted are fine
            int weightedSpace = 0;
            int weightedCount = 0;
            for (int i=0; i<count; i++) {
                Element child = this.getChildAt(i);
                if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                    if (weights.get(i) == ScaleMode.MIN) {
                        // note: for getting correct height, we need *min* dimension
                        weightedSpace += child.getColumnWidth(height);
                    } else {
                        weightedCount++;
                    }
                }
            }
            // note: we do not apply spacing for flexible widgets
            int piece = 0;
            // Remainder pixels from the division are left unused at the end: 100 over three EXP
            // gives 33 each and one pixel spare.
            if (weightedCount > 0) piece = (width-weightedSpace) / weightedCount;

            // place the children one after another from left to right
            int x = 0;
            for (int i=0; i<count; i++) {
                Element child = this.getChildAt(i);
                if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                    if (weights.get(i) == ScaleMode.MIN) {
                        child.setBounds(x, 0, child.getColumnWidth(height), height);
                    } else {
                        child.setBounds(x, 0, piece, height);
                    }
                    // Advancing by getWidth relies on setBounds having just taken effect; gone
                    // children neither take space nor move the cursor.
                    x += child.getWidth();
                }
            }
        } else {
            // calculate height spaces as if both minimum and (shared) weighted are fine
            int weightedSpace = 0;
            int weightedCount = 0;
            for (int i=0; i<count; i++) {
                Element child = this.getChildAt(i);
                if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                    if (weights.get(i) == ScaleMode.MIN) {
                        // note: for getting correct height, we need *min* dimension
                        weightedSpace += child.getRowHeight(width);
                    } else {
                        weightedCount++;
                    }
                }
            }
            // note: we do not apply spacing for flexible widgets
            int piece = 0;
            if (weightedCount > 0) piece = (height-weightedSpace) / weightedCount;

            // place the children one after another from top to bottom
            int y = 0;
            for (int i=0; i<count; i++) {
                Element child = this.getChildAt(i);
                if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                    if (weights.get(i) == ScaleMode.MIN) {
                        // Each child fills the full width; its height is fixed or the EXP share.
                        child.setBounds(0, y, width, child.getRowHeight(width));
                    } else {
                        child.setBounds(0, y, width, piece);
                    }
                    y += child.getHeight();
                }
            }
        }
    }

    /**
     * The preferred width, and the height at the given width, under the names some callers use.
     */
    public final int getMaxWidth() {
        return getPreferredWidth();
    }

    public final int getMaxWidthForHeight(int width) {
        return getRowHeight(width);
    }

    /**
     * Makes the child the only one.
     */
    public void setChild(Element child) {
        removeAll();
        append2(child);
    }

    /** Same as append2. */
    public void add(Element child) {
        append2(child);
    }

    /** Same as getChildCount. */
    public int getLayout2() {
        return getChildCount();
    }

    /** Same as getChildAt. */
    public Element getWeightedParams2(int index) {
        return getChildAt(index);
    }

}
