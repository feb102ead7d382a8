/*
 * Builds a detail panel for one bundle inside an IconBox, with a framed icon, translated name and
 * description, an author row, notes and one action button chosen by ViewMode. setScenario must run
 * before loadScenario, because the author row reads scenario.getUsers() and EditAction later
 * passes the stored services to ItemEditor. The action and callback classes call listener without
 * a null check, so setListener is expected before any button is pressed. In PLAY mode the button's
 * PlayAction popup calls back into addScenarioRows to list the bundle's parts, and each part's
 * SelectAction reports the key held in selected.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.clan.ui.UserLink;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.module.content.download.bundle.BundleInfo;
import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.module.content.download.bundle.BundlePart;
import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.boot.handle.HandleType;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.ui.widget2.PickerView;
import com.elvovex.lib.ui.widget2.PageComponent;

public class GameDetailView extends GameViewBase {
	
	/**
	 * Package-private so that the action and callback classes read it at click time rather than
	 * capturing it.
	 */
	ScenarioListener listener;
	/**
	 * These services are stored by setScenario and read directly by EditAction when it opens the
	 * editor.
	 */
	PackCache scenario;
	BundleRepository options;
	CashService context;
	GameCoinCatalog catalog;
	GameBoard layout;
	AccountController dataSource;
	/**
	 * Key from the latest loadScenario call; SelectAction reports this key rather than the part it
	 * was built with.
	 */
	BundleKey selected;
	/**
	 * Supplies the badge image drawn beside highlighted parts in addScenarioRows.
	 */
	private PreviewPanel viewSettings;
	/**
	 * Root element returned by getKey, whose single child loadScenario replaces.
	 */
	private IconBox view;
	
	public GameDetailView(PreviewPanel viewSettings) {
		this(Registry.DEFAULT, viewSettings);
	}
	
	public GameDetailView(Resolver resolver, PreviewPanel viewSettings) {
		super(resolver);
		
		this.viewSettings = viewSettings;
		
		// initialize view as icon box container...
		view = new IconBox(getSkin().getIconBoxStyle());
	}

	@Override
	public Element getKey() {
		return view;
	}

	@Override
	public void setListener(ScenarioListener listener) {
		this.listener = listener;
	}

	@Override
	public void setScenario(PackCache scenario, BundleRepository options,
			CashService context, GameCoinCatalog catalog, GameBoard layout,
			AccountController dataSource) {
		this.scenario = scenario;
		this.options = options;
		this.context = context;
		this.catalog = catalog;
		this.layout = layout;
		this.dataSource = dataSource;
	}

	@Override
	public void loadScenario(BundleKey key, ViewMode mode) {
		
		selected = key;
		BundleInfo info = key.getInfo();
		
		// A fresh layout is built on each call, so loading another key never leaves rows from the
		// previous one.
		WeightedLinearLayout top = Ui.vertical(6);
		
		// set as content...
		view.setChild(top);
		
		// Display widths up to 1000 inclusive get 40-unit icons and wider displays get 80; for
		// example, 1000 gives 40 and 1001 gives 80.
		int iconSize;    
	  
		// determine best icon size...
	  if (Ui.getDisplay().getWidth() <= 1000) {
	  	iconSize = 40;
	  } else {
	  	iconSize = 80;
	  }

	  // our general layout consisting of right column for buttons...
	  WeightedLinearLayout content = Ui.horizontal();
	  // EDIT passes a different flag value to the PickerView than PLAY and VIEW do.
	  top.append2(new PickerView((PageComponent) DelegatingView.RESOLVER.create(PageComponent.factory), Ui.createPaddedLayout(content, 3), (mode == ViewMode.EDIT) ? 1342177280 : 402653184));
	  
	  // game image icon...
	  content.append(Ui.alignTop(new ShadowPanel(this, Ui.image(FontFactory.createGrid(info.getImage(), iconSize, iconSize)), 2)));
	  
	  // info...
	  String details = "";
	  // Each note ends with a newline, so notes a and b give a, newline, b, newline; with no
	  // notes, details stays empty.
	  for (int i = 0; i < info.getNoteCount(); i++) {
	  	details += info.getNote(i) + "\n";
	  }
	  // VIEW and EDIT append the version and the update date, with no newline after the date,
	  // while PLAY shows only the notes.
	  if (mode != ViewMode.PLAY) {
		  details += Messages.translate("Version[i18n]: Version") + ": v" + info.getConfig().toText() + "\n" +
	  		Messages.translate("Updated[i18n]: Updated") + ": " + info.getUpdated().format("{MMM} {d}, {yyyy}");	    
	  }
	  content.append(Ui.gap(3));
	  content.appendFill(Ui.center(
	  	Ui.column("..-..", 
	  		new TextLine(getSkin().getTextStyle(), StringDecorated.decorate("{BOLD}" + Messages.translate(info.getName()) + "{/BOLD}")), 
	  		Ui.expand(new TextLine(getSkin().getTextStyle(), Messages.translate(info.getDescription()))),
	  		Ui.verticalGap(5),
	  		Ui.inline(UserLink.createRow(scenario.getUsers(), info.getAuthor(), Messages.translate("by[i18n]: by") + ": ", true)),
	  		Ui.expand(new SimpleTextLine(getSkin().getSimpleTextStyle(), details))
	  	)
	  ));
	  	
	  // action button...
	  ActionButton button;
	  // A null mode makes the enum switch throw NullPointerException; default is reached only by
	  // constants not listed here.
	  switch (mode) {
		  case PLAY:
				button = new ActionButton((ActionButtonBase) DelegatingView.RESOLVER.resolve(ActionButtonBase.FACTORY), ButtonColor.MAKE);
			  // PlayAction gets the BundleInfo and the button itself, which anchors its popup.
			  button.setCallback(new PlayAction(this, info, button));			  
			  content.append2(new PickerView((PageComponent) DelegatingView.RESOLVER.create(PageComponent.factory), Ui.createMinSize(Ui.createPaddedLayout(button), 70), 536870912));	    	
		  	break;

		  case EDIT:
		    button = new ActionButton((ActionButtonBase) DelegatingView.RESOLVER.resolve(ActionButtonBase.FACTORY), ButtonColor.EDIT);
		    // EditAction keeps the key so that editor results can be reported for it.
		    button.setCallback(new EditAction(this, key));
		    content.append2(new PickerView((PageComponent) DelegatingView.RESOLVER.create(PageComponent.factory), Ui.createMinSize(Ui.createPaddedLayout(button), 70), 536870912));	  
		  	break;
		  
		  case VIEW:
		    // Only bundles whose store type is STORE_CONF get a delete button; other VIEW bundles
		    // show no button.
		    if (key.getStore().getType() == HandleType.STORE_CONF) {
	      	button = new ActionButton((ActionButtonBase) DelegatingView.RESOLVER.resolve(ActionButtonBase.FACTORY), ButtonColor.KILL);
	        button.setCallback(new DeleteAction(this, key));
	        content.append2(new PickerView((PageComponent) DelegatingView.RESOLVER.create(PageComponent.factory), Ui.createMinSize(Ui.createPaddedLayout(button), 70), 536870912));
		    }
		  	break;

		  default: throw new RuntimeException("Type not implemented: " + mode);
	  }		
	  
	}
	
	/**
	 * Appends to top one padded row and one separator per part, in part order. A null action means
	 * there is no popup to close, and only then can narrow displays shrink the icons to 40.
	 */
	final void addScenarioRows(WeightedLinearLayout top, BundleInfo info, final Action action) {
    for (int i = 0; i < info.getPartCount(); i++) {
    	BundlePart part = info.getPart(i);
    	String hash = part.getHash();
    	    	
    	WeightedLinearLayout row = Ui.horizontal();
    	int iconSize;    
  	  if (action == null && Ui.getDisplay().getWidth() <= 1000) {
  	  	iconSize = 40;
  	  } else {
  	  	iconSize = 80;
  	  }

  	  // build row layout...  	
    	top.append(Ui.padSides(row, 6, 0, 2, 2));   
    	top.append(new OrientedBox(getSkin().getSeparatorStyle(), Orientation.HORIZONTAL));   
      
    	// Height keeps the image's aspect ratio using integer math with the multiply done first:
    	// at 80 wide, a 200 by 100 image gives 80*100/200 = 40. A zero-width image would throw
    	// ArithmeticException.
    	row.append(Ui.alignTop(new ImagePanel(this, Ui.image(FontFactory.createGrid(part.getImage(), iconSize, iconSize * part.getImage().getHeight() / part.getImage().getWidth())), 3)));
  	  row.append(Ui.gap(3));

  	  // Highlighted parts show the badge, and other parts get a zero spacer so the row keeps three
  	  // cells.
  	  row.addExpanding(Ui.createSpannedVertical("..-.", 
  	  	Ui.createSpannedRow("..-", new Element[] { new TextLine(getSkin().getTextStyle(), StringDecorated.decorate("{BOLD}" + Messages.translate(part.getName()) + "{/BOLD}")), part.isHighlighted() ? Ui.alignTop(Ui.indent(Ui.image(viewSettings.getBadge()), 5)) : Ui.createSpacer(0), Ui.createSpacer(0) }					  
		  ),
		  Ui.expand(new TextLine(getSkin().getTextStyle(), Messages.translate(part.getDescription()))),
		  Ui.space(0, 5),
  		Ui.expand(new SimpleTextLine(getSkin().getSimpleTextStyle(), hash))
  	  ));
  	    	 	
  	  ActionButton button = new ActionButton((ActionButtonBase) DelegatingView.RESOLVER.resolve(ActionButtonBase.FACTORY), ButtonColor.MAKE);
  	  // Every row gets a select button, and action is passed through so that a popup closes before
  	  // the choice is reported.
  	  button.setCallback(new SelectAction(this, action, part));
  	  row.append(Ui.width(Ui.control(button), 70));
    }
	}
	
}
