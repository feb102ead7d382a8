/*
 * Builds a search-results popup and fills it from a Gridded source. The constructor lays out a
 * ResultsFrame with a previous-arrow row, an expanding page list, and a row with next and close
 * buttons, then wraps it in a DropDown. setSource must come before onError. onError rebuilds one
 * panel per grid cell, shows the first one and opens the popup on the given Surface. The arrow
 * listeners move pageIndex and call updatePaging, which keeps at most one page visible and sets
 * both arrows' states. The close button hides the popup and calls the ResultsListener.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.game.result.model.Cell;
import com.elvovex.lib.game.result.model.FlagCell;
import com.elvovex.lib.game.result.model.Grid;
import com.elvovex.lib.game.result.model.Gridded;
import com.elvovex.lib.game.result.model.LinkCell;
import com.elvovex.lib.game.result.model.Table;
import com.elvovex.lib.animation.ease.ScaleFactory;
import com.elvovex.lib.font.shape.Glyph;
import com.elvovex.lib.font.shape.Mesh;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.display.transform.ColorFillDrawable;
import com.elvovex.lib.display.transform.ImageView;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.alert.skin.PanelStyle;
import com.elvovex.lib.alert.skin.SimpleTitleBar;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.SizeLimit;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.select.DropDown;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;

public class SearchResultsView extends AbstractSearchResultsView {

	/**
	 * Grid taken from resultsSource by the last onError; ResultsFrame reads its flag to pick the
	 * status icon, and it is null before the first onError.
	 */
	Grid results;
	/**
	 * Set by setSource and read again on every onError call.
	 */
	private Gridded resultsSource;
	/**
	 * Read by ResultsFrame on each paint; while it is null, no icons are drawn.
	 */
	ResultItemStyle style;
	/**
	 * Called by RefreshListener after the popup is hidden.
	 */
	ResultsListener listener;
	
	/**
	 * Popup opened by onError and hidden by RefreshListener.
	 */
	DropDown root;
	
	private Button2 prevButton;
	/**
	 * Holds one child per grid cell, and each child is one page; updatePaging shows only the child
	 * at pageIndex.
	 */
	private WeightedLinearLayout pageList;
	/**
	 * Index of the visible child in pageList, or -1 when no page is shown; changed by the arrow
	 * listeners.
	 */
	int pageIndex;
	private Button2 nextButton;
	
	public SearchResultsView() {
		this(Registry.DEFAULT);
	}

	public SearchResultsView(Resolver resolver) {
		super(resolver);

		// The app context is cast to ViewSpecParser to supply the button font and colour for all
		// three buttons.
		ViewSpecParser spec = (ViewSpecParser)AppContextHolder.getContext();
		
		// Capacity 3 matches the three rows appended below.
		WeightedLinearLayout content = new ResultsFrame(this, 3);

		// prev button
    	Mesh qq = Glyph.forChar('<', 0, 0, 44, 44).copyMesh();
		// The mesh qq is passed into several ImageViews that differ only in colour or margin, one
		// for each slot the layout takes.
		prevButton = new Button2(new TextRenderer(new MenuItemLayout(Insets.none(), Dimension.of(48,48), Indent.zero(), spec.getButtonFont(), spec.getButtonColor(), spec.getButtonColor(), TextPlacement.TEXT_C_VIEW_L, 0, Padding.zero(), FontFactory.createMargin(new ImageView(qq, 0xFF707070), 2), 0, Padding.zero(), FontFactory.createMargin(new ImageView(qq, 0xFF707070), 2), 0, Padding.zero(), new ImageView(qq, 0xFFF0F0F0), 0, Padding.zero(), new ImageView(qq, 0xFFF0F0F0), 0, Padding.zero(), new ImageView(qq, 0xFFffffff), 0, Padding.zero(), new ImageView(qq, 0xFFffffff), 0, Padding.zero(), new ImageView(qq, 0xFF000000))));
		prevButton.setClickListener(new PreviousPageListener(this));
		
		// result pages, one shown at a time
    	pageList = Ui.list(10);
		// Starts at -1 so that no page counts as shown before any results arrive.
		pageIndex = -1;
    	
		// next button
    	Mesh rr = Glyph.forChar('>', 0, 0, 44, 44).copyMesh();
		nextButton = new Button2(new TextRenderer(new MenuItemLayout(Insets.none(), Dimension.of(48,48), Indent.zero(), spec.getButtonFont(), spec.getButtonColor(), spec.getButtonColor(), TextPlacement.TEXT_C_VIEW_L, 0, Padding.zero(), FontFactory.createMargin(new ImageView(rr, 0xFF707070), 2), 0, Padding.zero(), FontFactory.createMargin(new ImageView(rr, 0xFF707070), 2), 0, Padding.zero(), new ImageView(rr, 0xFFF0F0F0), 0, Padding.zero(), new ImageView(rr, 0xFFF0F0F0), 0, Padding.zero(), new ImageView(rr, 0xFFffffff), 0, Padding.zero(), new ImageView(rr, 0xFFffffff), 0, Padding.zero(), new ImageView(rr, 0xFF000000))));
		nextButton.setClickListener(new NextPageListener(this));

		// close button
    	Mesh csq = Glyph.forChar('\u00d7', 0, 0, 46, 46).copyMesh();
    	Button2 closeButton = new Button2(new TextRenderer(new MenuItemLayout(Insets.none(), Dimension.of(48,48), Indent.zero(), spec.getButtonFont(), spec.getButtonColor(), spec.getButtonColor(), TextPlacement.TEXT_C_VIEW_L, 0, Padding.zero(), FontFactory.createMargin(new ImageView(csq, 0xFF707070), 1), 0, Padding.zero(), FontFactory.createMargin(new ImageView(csq, 0xFF707070), 1), 0, Padding.zero(), new ImageView(csq, 0xFFF0F0F0), 0, Padding.zero(), new ImageView(csq, 0xFFF0F0F0), 0, Padding.zero(), new ImageView(csq, 0xFFffffff), 0, Padding.zero(), new ImageView(csq, 0xFFffffff), 0, Padding.zero(), new ImageView(csq, 0xFF000000))));
		closeButton.setClickListener(new RefreshListener(this));

		// Both button rows use the same background; only the middle row, the page list, is added
		// with addExpanding.
		content.append2(Ui.background(0x20FFFFFF, Ui.createSpannedRow(".-", Ui.createPaddedLayout(prevButton, 5), Ui.createSpacer(0))));
		content.addExpanding(Ui.padded(pageList, 80, 60, 20, 0));
		content.append2(Ui.background(0x20FFFFFF, Ui.createSpannedRow(".-.", Ui.createPaddedLayout(nextButton, 5), Ui.createSpacer(0), Ui.createPaddedLayout(closeButton, 5))));
		
		// Built once here and reused by every onError; setPanel gives it the content at a fixed
		// 740 by 420.
		root = new DropDown(new SimpleTitleBar(new PanelStyle(new ScaleFactory(0.1, false, 0.8F), new ColorFillDrawable(0xd0000000), Insets.none(), Dimension.zero(), SizeLimit.unlimited(), spec.getDefaultBackground())));
		root.setPanel(Ui.sized(content, 740, 420)); // with content
	}
	
	@Override
	public void setListener(ResultsListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Rebuilds the pages from the current grid and opens the popup; setSource must have run first,
	 * because resultsSource is dereferenced here.
	 */
	@Override
	public void onError(Surface source) {
		// remove current results
		results = resultsSource.getGrid();
		// Old pages are dropped before the loop, so each call shows only the current grid's cells.
		pageList.removeAll();
		
		// process results
		for (int i=0; i < results.getCellCount(); i++) {
			Cell cell = results.getCell(i);
			// Each cell type gets a panel built on a view returned by lookup; FlagCell, Table and
			// LinkCell are checked in that order.
			if (cell instanceof FlagCell) {
				VictoryView view = (VictoryView)lookup(VictoryView.type);
				VictoryPanel itemPanel = new VictoryPanel(view, (FlagCell)cell);
				pageList.addExpanding(itemPanel);			
			} else if (cell instanceof Table) {
				ResultView view = (ResultView)lookup(ResultView.type);
				ResultPanel itemPanel = new ResultPanel(view, (Table)cell);
				// Only Table rows open a profile on select, through ResultSelectListener.
				itemPanel.setSelectListener(new ResultSelectListener(this));
				pageList.addExpanding(itemPanel);			
			} else if (cell instanceof LinkCell) {
				DetailItemPanel item = (DetailItemPanel)lookup(DetailItemPanel.factory);
				DetailItem itemPanel = new DetailItem(item, (LinkCell)cell);
				pageList.addExpanding(itemPanel);			
			} else {
				// Any other cell type stops the rebuild with an exception that names the cell;
				// panels added before it stay in pageList, and the popup is not opened.
				throw new RuntimeException("Result type not implemented: " + cell);
			}
		}
		
		// Resets to the first page. With zero cells there is no child 0, so the index stays at -1
		// and updatePaging hides every page.
		pageIndex = (pageList.getChildCount() > 0) ? 0 : -1;
		// Visibility and arrow states are set before the popup opens, so the popup first appears
		// on the right page.
		updatePaging();
		
		// show the results window
		source.showPopup(root);
		
	}
	
	/**
	 * Stores the source and style only; nothing is rebuilt until the next onError.
	 */
	@Override
	public void setSource(Gridded source, ResultItemStyle style) {
		this.resultsSource = source;
		this.style = style;
	}
	
	/**
	 * Hides every page, shows the one at pageIndex, and enables an arrow only if a page lies in
	 * that direction. With 3 pages, index 0 gives prev off and next on (0 < 2), and index 2 gives
	 * prev on and next off. With no pages, index -1 turns both arrows off.
	 */
	final void updatePaging() {
		// update paging buttons
		for (int i=0; i < pageList.getChildCount(); i++) {
			pageList.getChildAt(i).setVisibility(Visibility.INVISIBLE_GONE);
		}
		if (pageIndex >= 0) {
			// Expects pageIndex, when it is not negative, to be below the child count.
			pageList.getChildAt(pageIndex).setVisibility(Visibility.VISIBLE);
		}
		
		prevButton.setState((pageIndex >= 1) ? ButtonState.ENABLED : ButtonState.DISABLED);
		nextButton.setState((pageIndex < pageList.getChildCount() - 1) ? ButtonState.ENABLED : ButtonState.DISABLED);
	}
	
}
