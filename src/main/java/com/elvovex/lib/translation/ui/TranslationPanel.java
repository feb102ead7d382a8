/*
 * Entry browser for a translation bundle: it shows a placeholder until a bundle is set, then an
 * entry list with a translation-state filter and a search field. entries holds the LocalizedValue
 * objects and table holds the matching rows. applyFilter walks both by the same index and shows or
 * hides each row without removing any, reading the current drop-down index and search text on each
 * run.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.localized.LocalizedValue;
import com.elvovex.lib.domain.cache.DomainCache;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.display.transform.ColorFillDrawable;
import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.SizeLimit;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.text.layout.OptionStyle;
import com.elvovex.lib.text.layout.TextLabelView;
import com.elvovex.lib.scrollbar.ScrollBarLayout;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.ItemList;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;

import java.util.ArrayList;
import java.util.List;

public class TranslationPanel extends TranslationPanelBase {

	// configuration
	private final int rowHeight = 250;

	// current state
	DomainCache currentFile;
	/**
	 * The selected entry, cleared by setItem whenever the bundle changes.
	 */
	Moment selectedEntry;
	/**
	 * Set through setCallback; EditorController passes a SelectionForwarder here.
	 */
	TranslationCallback listener;
	
	// render components
	private WeightedLinearLayout rootPanel;
	private WeightedLinearLayout filterPanel;
	private Element emptyMessage;

	// components
	List entries;
	/**
	 * Row i must belong to entries.get(i), because applyFilter styles row i from that entry;
	 * setItem clears both together.
	 */
	ItemList table;
	DropDownList filterChoice;
	TextEditor2 searchField;
	
	public TranslationPanel() {
		this(Registry.DEFAULT);
	}

	public TranslationPanel(Resolver base) {
		super(base);

		// The theme is cast to ViewSpecParser so that the table style can use its label alignment
		// and normal font; any other theme type throws ClassCastException here.
		ViewSpecParser parser = (ViewSpecParser)getTheme();
		
		// rootPanel is what getKey returns, so everything built below hangs from it.
		rootPanel = new SelectionStateUpdate(this, 2);

		filterPanel = new ItemListUpdate(this, 4, parser);
		// The list starts gone and the placeholder visible, the same as setItem's null case, since
		// currentFile starts null.
		filterPanel.setVisibility(Visibility.INVISIBLE_GONE);
		rootPanel.addExpanding(filterPanel);

		emptyMessage = Ui.marginRight(Ui.createFill(0x08FFFFFF), 2);
		emptyMessage.setVisibility(Visibility.VISIBLE);
		rootPanel.addExpanding(emptyMessage);

		// Initial capacity of 4048, the same figure passed to the ItemList below.
		entries = new ArrayList(4048);
		table = new ItemList(new TextLabelView(new OptionStyle(Orientation.VERTICAL, Insets.of(0, 0, 5, 5), Dimension.zero(), SizeLimit.unlimited(), EmptyDrawable.INSTANCE, Insets.of(4, 4, 4, 4), Dimension.of(0, 40), Indent.of(3), parser.getLabelAlignment(), parser.getNormalFont(), TextPlacement.TEXT_L_VIEW_L, 0xFF707070, Padding.zero(), FontFactory.createBorder(new ColorFillDrawable(0xFF202020), 0, 0, 2, 2), 0xFFC0C0C0, Padding.zero(), FontFactory.createBorder(new ColorFillDrawable(0xFF202020), 0, 0, 2, 2), 0xFF808080, Padding.zero(), FontFactory.createBorder(new ColorFillDrawable(0xFF303030), 0, 0, 2, 2), 0xFFD0D0D0, Padding.zero(), FontFactory.createBorder(new ColorFillDrawable(0xFF303030), 0, 0, 2, 2), 0xFF909090, Padding.zero(), FontFactory.createBorder(new ColorFillDrawable(0xFF404040), 0, 0, 2, 2), 0xFFE0E0E0, Padding.zero(), FontFactory.createBorder(new ColorFillDrawable(0xFF404040), 0, 0, 2, 2), 0xFF202020, Padding.zero(), FontFactory.createBorder(new ColorFillDrawable(0xFF808080), 0, 0, 2, 2), 0xFF202020, Padding.zero(), FontFactory.createBorder(new ColorFillDrawable(0xFF808080), 0, 0, 2, 2), 0xFF202020, Padding.zero(), FontFactory.createBorder(new ColorFillDrawable(0xFF909090), 0, 0, 2, 2), 0xFF202020, Padding.zero(), FontFactory.createBorder(new ColorFillDrawable(0xFF909090), 0, 0, 2, 2), 0xFF202020, Padding.zero(), FontFactory.createBorder(new ColorFillDrawable(0xFFA0A0A0), 0, 0, 2, 2), 0xFF202020, Padding.zero(), FontFactory.createBorder(new ColorFillDrawable(0xFFA0A0A0), 0, 0, 2, 2), 0xFF000000, Padding.zero(), FontFactory.createBorder(new ColorFillDrawable(0xFF000000), 0, 0, 2, 2), 0xFF000000, Padding.zero(), FontFactory.createBorder(new ColorFillDrawable(0xFF000000), 0, 0, 2, 2))), 4048);
		table.setListener(new ItemSelectionListener(this));
		ScrollBarLayout scrollLayout = (ScrollBarLayout)AppContextHolder.getContext().getDecoder();
		// The scroll layout comes from the app context's decoder and is made non-hideable before
		// it wraps the table.
		scrollLayout.setHideable(false);
		filterPanel.addExpanding(new ScrollBar(scrollLayout, table));
		
		rootPanel.append2(new OrientedBox(getTheme().getMedia(), Orientation.HORIZONTAL));
		{
			filterChoice = new DropDownList(getTheme().getAccount());
			filterChoice.addItem(Messages.translate("ALLKeys[i18n]: ALL Keys"));
			filterChoice.addItem(Messages.translate("KeysCOLUntranslated[i18n]: Keys: Untranslated"));
			filterChoice.addItem(Messages.translate("KeysCOLTranslated[i18n]: Keys: Translated"));
			// Index 1 is selected first, so only untranslated entries show at the start;
			// applyFilter maps 0 to all, 1 to untranslated and 2 to translated.
			filterChoice.setSelectedIndex(1);
			filterChoice.setChangeListener(new RefreshListener(this));
			rootPanel.append2(Ui.arrange(".-", 
					Ui.marginRight(Ui.center(Ui.wrap(new TextLine(getTheme().getAudio(), Messages.translate("Filter[i18n]: Filter")+": "))), 8),
					filterChoice));
		}
		// Starts empty, and applyFilter treats empty text as no search.
		searchField = new TextEditor2(getTheme().getResources(), "", 32);
		searchField.setHint(Messages.translate("Search[i18n]: Search")+"...");
		searchField.setAction(new RefreshAction(this));
		rootPanel.append2(searchField);
	}

	@Override
	public Element getKey() {
		return rootPanel;
	}

	@Override
	public void setCallback(TranslationCallback listener) {
		this.listener = listener;
	}
	
	@Override
	public void setItem(DomainCache item) {
		// Compared by identity: passing the current bundle again keeps the selection, entries and
		// rows, while any other value, including null, resets them.
		if (item != currentFile) {
			// reset
			currentFile = item;
			selectedEntry = null;
			// Both are cleared together so that entry indices and row indices stay aligned.
			entries.clear();
			table.clear();
			
			if (item != null) {
				// show search stuff
				filterPanel.setVisibility(Visibility.VISIBLE);
				emptyMessage.setVisibility(Visibility.INVISIBLE_GONE);
			} else {
				// show placeholder
				filterPanel.setVisibility(Visibility.INVISIBLE_GONE);
				emptyMessage.setVisibility(Visibility.VISIBLE);
			}
		}
	}

	/**
	 * Does nothing while no bundle is set. Rows are only restyled, never removed, so indices stay
	 * stable across calls.
	 */
	final void applyFilter() {
		if (currentFile != null) {
			String filter;
			// An empty search field becomes null, which turns text matching off.
			if (searchField.getTextLength() > 0) {
				filter = searchField.getText();
			} else {
				filter = null;				
			}

			// The loop runs over entries, not table rows, so the table must hold at least as many
			// rows as there are entries.
			long entryCount = entries.size();
			for (int i = 0; i < entryCount; i++) {
				LocalizedValue entry = (LocalizedValue)entries.get(i);
				
				// filter by translation state
				boolean show;
				// The index is read for each entry; 0, or any index other than 1 or 2, shows
				// everything.
				if (filterChoice.getSelectedIndex() == 1) {
					// untranslated
					show = !entry.isTranslated();
				} else if (filterChoice.getSelectedIndex() == 2) {
					// translated
					show = entry.isTranslated();
				} else {
					// all
					show = true;
				}
				
				// filter by search text
				if (show && (filter != null) && !TextUtil.contains((CharSequence)entry.getKeyString(), (CharSequence)filter) && !TextUtil.contains((CharSequence)entry.getDefaultValue(), (CharSequence)filter) && !TextUtil.contains((CharSequence)entry.getValue(), (CharSequence)filter)) {
					// Search text hides an entry only when it appears in none of the key, the
					// default value and the current value. With filter "ok", an entry keyed
					// "button.ok" stays visible even if its value lacks "ok".
					show = false;
				}
				
				// filtered
				table.setItemStyle(i, show ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			}
		}
	}
	
}
