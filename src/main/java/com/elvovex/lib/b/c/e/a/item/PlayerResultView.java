/*
 * Builds a ranked results screen from a Table. The constructor assembles a fixed root box of
 * title, spacers, separator lines, a header row box and a scrollable box for the rows, and
 * show(Table) clears and refills the header and rows on each call. Rows whose target is a member
 * other than a known AI get a link, and a click goes through RowClickHandler to the callback
 * stored by setCallback. Award token cells start an asynchronous fetch, and AwardsLoader fills
 * their icon row when the fetch is done.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.text.editor.field.LinkButton;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.award.Token;
import com.elvovex.lib.calendar.Span;
import com.elvovex.lib.elo.ranking.PositionSummary;
import com.elvovex.lib.elo.ranking.PositionSummaryPanel;
import com.elvovex.lib.players.AiDifficulty;
import com.elvovex.lib.game.result.model.Row;
import com.elvovex.lib.game.result.model.Table;

/**
 * Displays a table with ranked rows.
 */
public class PlayerResultView extends ResultView {

	// callbacks
	
	SelectionListener callback;
	
	
	// managed visual elements/models
	
	private TextLine title;
	
	/**
	 * Header row holding the column captions; it is refilled on every show.
	 */
	private WeightedLinearLayout rowBox;
	/**
	 * Holds one row box and one separator per table row, and sits inside the scroll bar.
	 */
	private WeightedLinearLayout awardsBox;
	
	/**
	 * Returned by getKey as the view's element; its children are added only once, in the
	 * constructor.
	 */
	private WeightedLinearLayout rootBox;


	// constructors

	public PlayerResultView() {
		this(Registry.DEFAULT);
	}

	public PlayerResultView(Resolver resolver) {
		super(resolver);

		// prepare the title and the boxes
		ViewSpecParser specMess = (ViewSpecParser) AppContextHolder.getContext();
		// The header skin is built from the base layout of the application context, which this
		// code casts to ViewSpecParser.
		LabelSkin header = new LabelSkin(new LabelSkinData(Insets.zero(), new StyledTextLayout(specMess.getBaseLayout(), TextStyle.outline(0xff000000)), 0xffffd23d, Alignment.CENTRED, Alignment.POPULAR )); 
		this.title = new TextLine(header);
		this.rowBox = Ui.createRow(8);
		this.awardsBox = Ui.createRow(100);
		
		// prepare main panel
		rootBox = Ui.createRow(6);
		rootBox.append2(Ui.createTextBlock(title));
		rootBox.append2(Ui.createVerticalGap(5));
		rootBox.append2(Ui.createSized(new OrientedBox(getAppContext().getMedia(), Orientation.HORIZONTAL), 20)); 
		rootBox.append2(rowBox);
		rootBox.append2(Ui.createSized(new OrientedBox(getAppContext().getMedia(), Orientation.HORIZONTAL), 20));
		// Added as the expanding child, so the scrollable rows take the space left after the fixed
		// parts above.
		rootBox.addExpanding(new ScrollBar(getAppContext().getDecoder(), awardsBox));
	}

	
	// the root element

	@Override
	public Element getKey() {
		return rootBox;
	}

	
	// ---------------------------------------------------------------------------------
	// Callback listener
	//

	@Override
	public void setCallback(SelectionListener callback) {
		// RowClickHandler reads this field when a link is clicked, so the callback must be set
		// before any link is clicked.
		this.callback = callback;
	}

	
	// ---------------------------------------------------------------------------------
	//

	
	@Override
	public void show(Table table) {
		// Clearing both boxes first lets show be called again with a new table without the old
		// header or rows staying behind.
		rowBox.removeAll();
		awardsBox.removeAll();
		
		// set page title
		title.setText(TextUtil.spaceBetween((CharSequence) table.getName()));
		
		// prepare columns and names
		rowBox.append2(Ui.createGap(45));
		// The two leading gaps match each row's rank cell (width 45) and picture spacing (20), so
		// the captions line up over the value cells.
		rowBox.append2(Ui.createGap(20));
		rowBox.addExpanding(Ui.createCentered(new TextLine(getAppContext().getAudio(), Messages.translate("Player[i18n]: Player"))));
		for (int j = 0; j < table.getColumnCount(); j++) {
			// Each caption is 75 wide, the same fixed width that text and Span values get in the
			// rows below.
			rowBox.append2(Ui.createFixedWidthOf(Ui.createCentered(Ui.createAligned(new TextLine(getAppContext().getAudio(), table.getColumn(j)))), 75));
		}
		rowBox.append2(Ui.createGap(20));
		
		// create all rows now
		int lastRank = Integer.MIN_VALUE;
		// lastRank starts at Integer.MIN_VALUE, so the first row's rank is always shown.
		for (int i = 0; i < table.getRowCount(); i++) {
			Row row = table.getRow(i);
			
			WeightedLinearLayout rankRow = Ui.createRow(8);
			awardsBox.append2(rankRow);
			// A separator line is appended after every row, including the last.
			awardsBox.append2(Ui.createCentered(new OrientedBox(getAppContext().getMedia(), Orientation.HORIZONTAL)));
			// - draw rank (only if it differs from the previous row)
			if (lastRank != row.getRank()) {
				// Tied ranks are drawn once: for ranks 1, 2, 2, 3 the cells read "1.", "2.",
				// empty, "3.". The empty cell is a 45-wide gap, so the columns stay aligned.
				rankRow.append2(Ui.createWidth(Ui.createJustified(Ui.createSized(new TextLine(getAppContext().getAudio(), row.getRank()+"."), 5)), 45));
			} else {
				rankRow.append2(Ui.createGap(45));
			}
			rankRow.append2(Ui.createSpaced(Ui.createWrapped(new DualDrawableFrame(getAppContext().getPlatform(), row.getKind())), 20));
			// - draw title
			ViewElement titleComponent;
			// A row gets a clickable link only if its target is non-null and not a known AI id;
			// otherwise its tooltip is shown as plain text.
			if (row.getTarget() != null && !AiDifficulty.isKnownId(row.getTarget())) {
				LinkButton linkButton = new LinkButton(getAppContext().getTaskQueue(), row.getTooltip());
				titleComponent = linkButton;
				linkButton.setListener(new RowClickHandler(this, row));
			} else {
				titleComponent = new TextLine(getAppContext().getAudio(), row.getTooltip());
			}
			rankRow.addExpanding(Ui.createLabelled("..", Ui.createCentered(new TextLine(getAppContext().getAudio(), row.getTitle())), Ui.createWrapped(titleComponent))); 
			// - create row elements
			for (int j = 0; j < row.getValueCount(); j++) {
				// Each value is rendered by its runtime type, and any other type, including null,
				// throws at the final else.
				Object value = row.getValue(j);
				if (value instanceof Span) {
					rankRow.append2(Ui.createFixedWidthOf(Ui.createJustified(new PositionSummaryPanel((PositionSummary) resolve(PositionSummary.factory), (Span) value)), 75));
				} else if (value instanceof Token[]) {
					// If there is no current settings holder, the award cell is skipped, so later
					// cells in that row move one place to the left.
					Components holder = SettingsHolder.getCurrent();
					if (holder != null) {
						Token[] awards = (Token[]) value;
						KeyList keys = new KeyList(awards.length);
						for (int k = 0; k < awards.length; k++) {
							keys.add(awards[k]);
						}
						
						// The empty box is appended now so that it keeps its place in the row
						// while the icons load. With three tokens the argument is 6.
						WeightedLinearLayout presentRow = Ui.createRow((int) keys.size() * 2);
						rankRow.append2(presentRow);
							
						SettableValueHolder holder2 = new SettableValueHolder();
						ResourceLoader linker = new ResourceLoader();
						// The fetched awards are written into holder2, which AwardsLoader.doDone
						// reads as a KeyedList and turns into 32 by 32 icons.
						holder.getConnection().getAwardService().fetchAll(linker.addResult(holder2), keys);
						linker.setProgressListener(new AwardsLoader(this, holder2, presentRow));
					}
				} else if (value instanceof CharSequence) {
					rankRow.append2(Ui.createFixedWidthOf(Ui.createJustified(new TextLine(getAppContext().getAudio(), (CharSequence) value)), 75));
				} else {
					throw new RuntimeException("Para type not implemented: "+value);
				}
			}
			
			// The rank is stored after the row is drawn, so the next row is compared with this
			// one.
			lastRank = row.getRank();
		}
	}
	

}
