/*
 * Concrete detail panel with a title row followed by a line chart that takes the remaining space.
 * The constructor builds every view once from the app context's spec, which supplies the font and
 * whether chart points show. resolve then fills those views from a LinkCell, hiding the whole
 * title row when the cell has no label and handing the cell's value to the chart. getKey returns
 * the outer layout as the element to display.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.game.result.model.LinkCell;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.chart.ChartCanvas;
import com.elvovex.lib.ui.chart.line.LineChartPainter;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

class DetailItemPanelImpl extends DetailItemPanel {

	// component
	private WeightedLinearLayout topRow;
	private TextLine titleLabel;
	/**
	 * Chart canvas that draws the cell value through a line painter.
	 */
	private ChartCanvas detailsView;
	/**
	 * Outer layout returned by getKey.
	 */
	private WeightedLinearLayout layout;


	public DetailItemPanelImpl() {
		// Uses Registry.DEFAULT as the parent resolver.
		this(Registry.DEFAULT);
	}
	
	public DetailItemPanelImpl(Resolver r) {
		super(r);
		
		// The app context is cast to ViewSpecParser; a context of any other type throws
		// ClassCastException here.
		ViewSpecParser spec = (ViewSpecParser)AppContextHolder.getContext();
		
		topRow = Ui.createLayout(4);
		// Title text in the spec's default font with an outline style, no insets and fixed
		// alignments.
		titleLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.none(), new StyledTextLayout(spec.getDefaultFont(), TextStyle.outline(0xff000000)), 0xffffd23d, Alignment.CENTRED, Alignment.POPULAR)));
		topRow.append(Ui.createPadded(titleLabel));
		topRow.append(Ui.createGap(5));
		// Box set between two gaps of 5; its media comes from this host's context, which is only
		// available after super has run.
		topRow.append(new OrientedBox(getContext().getMedia(), Orientation.HORIZONTAL));
		topRow.append(Ui.createGap(5));

		LineChartPainter painter = new LineChartPainter();
		// Point display is copied from the spec once at construction, so later spec changes do not
		// reach this painter.
		painter.setShowPoints(spec.isShowPoints());
		detailsView = new ChartCanvas();
		detailsView.setPainter(painter);

		layout = Ui.createLayout(6);
		layout.append(topRow);
		// The chart, wrapped by Ui.showScreen, is the expanding child and takes the space left
		// after the title row.
		layout.addExpanding(Ui.showScreen(detailsView));
	}

	@Override
	public Element getKey() {
		return layout;
	}

	@Override
	public void resolve(LinkCell link) {
		// title
		if (link.getLabel() != null) {
			// A label makes the row visible again in case an earlier call hid it.
			topRow.setVisibility(Visibility.VISIBLE);
			titleLabel.setText(TextUtil.spaceBetween((CharSequence)link.getLabel()));
		} else {
			// No label hides the whole row, box and gaps included, and clears the old title so a
			// reused panel shows no stale text.
			topRow.setVisibility(Visibility.INVISIBLE_GONE);
			titleLabel.setText((CharSequence)null);
		}
		
		// details
		detailsView.setData(link.getValue());
	}


}
