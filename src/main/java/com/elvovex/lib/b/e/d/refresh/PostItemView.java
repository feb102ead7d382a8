/*
 * Builds and fills one post row. The row is a column holding a selection pane for the author, then
 * an expanding choice made of a name, date and delete-button header and the post text. The
 * constructor attaches PostClickHandler to the selection view, DeletePostAction to the delete
 * button, and PostListModel as the text element. Those handlers read back the package-visible
 * listener and incognito fields. bindPost fills or empties the row, and setListener must run
 * before any click or confirmed delete, because the handlers call listener without a null check.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.clan.ui.SelectionPresenter;
import com.elvovex.lib.clan.ui.SelectionView;
import com.elvovex.lib.service.news.key.Session;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.icon.EmoticonIcons;
import com.elvovex.lib.text.doc.Document;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ChoiceButton;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class PostItemView extends PostItemBase {

	/**
	 * Parsed once at class load and shared by every row.
	 */
	private static final CharSequence deleteText = StringDecorated.parse("{LINE}DEL{/LINE}");
	
	/**
	 * Used only when rendering post text, and may be null.
	 */
	private EmoticonIcons context;

	private WeightedLinearLayout container;
	private SelectionView postView;
	private TextLine nameLabel, dateLabel;
	private Button2 deleteView;
	private ChoiceButton actionList;
	/**
	 * Read by PostClickHandler and DeleteDialogListener without a null check.
	 */
	PostItemListener listener;
	/**
	 * Written only by bindPost; a null post resets it to false.
	 */
	boolean incognito;
	
	public PostItemView(EmoticonIcons context) {
		this(Registry.DEFAULT, context);
	}
	
	public PostItemView(Resolver base, EmoticonIcons context) {
		super(base);
		this.context = context;
		
		// The context must be a ViewSpecParser, or this cast throws ClassCastException. It
		// supplies the delete button's alignment and font style.
		ViewSpecParser parser = (ViewSpecParser) getContext();
		container = Ui.createColumn(4);
		// The selection presenter is resolved from the resolver given to this constructor.
		postView = new SelectionView((SelectionPresenter) resolve(SelectionPresenter.FACTORY));
		postView.setCallback(new PostClickHandler(this));
		container.append2(Ui.createPaneFor(postView));
		nameLabel = new SimpleTextLine(getContext().getVideo());
		dateLabel = new SimpleTextLine(getContext().getVideo());
		// Only alignment and font style come from the parser; every colour, padding and font
		// argument after them is fixed.
		deleteView = new Button2(new TextRenderer(new MenuItemLayout(Insets.zero(), Dimension.zero(), Indent.zero(), parser.getTextAlignment(),
				parser.getFontStyle(), parser.getFontStyle(),
				TextPlacement.TEXT_C_VIEW_L, 0xfff0f0f0, Padding.of(0, 0), FontFactory.getDefault(),
				0xfff0f0f0, Padding.of(0, 0), FontFactory.getDefault(),
				0xffffffff, Padding.of(0, 0), FontFactory.getDefault(),
				0xffffffff, Padding.of(0, 0), FontFactory.getDefault(),
				0xffffffff, Padding.of(0, 1), FontFactory.getDefault(),
				0xffffffff, Padding.of(0, 1), FontFactory.getDefault(),
				0xff000000, Padding.of(0, 0), FontFactory.getDefault())), deleteText);
		deleteView.setListener(new DeletePostAction(this));
		// Post text is shown here; bindPost sets its image to the rendered document.
		actionList = new PostListModel(this, getContext().getStorage());
		// The header pattern places the name, a spacer, the date, a spacer and the delete button
		// above the text element. addExpanding lets this choice take the column space left after
		// the selection pane.
		container.addExpanding(Ui.createChoice("...", Ui.createTextPattern(".-...", nameLabel, Ui.createSpacer(0), dateLabel, Ui.createSpacer(3), deleteView), Ui.createText(2), actionList));
	}
	
    @Override
    public Element getKey() {
        return container;
    }

	@Override
	public void setListener(PostItemListener listener) {
		this.listener = listener;
	}
	
	
	/*============================================================================*
     * Presentation                                                               *
     *============================================================================*/
	
	@Override
	public void bindPost(Session session, boolean viewed, MailAddress address, Permissions permissions, boolean deletable, boolean incognito) {
		// A non-null session fills every field, and null clears every field, so a reused row never
		// shows stale data.
		if (session != null) {
			postView.applySelection(address, permissions);
			this.incognito = incognito;
			// A null address leaves the name blank instead of failing.
			nameLabel.setText(address != null ? address.getAddress() : "");
			// Posts that can't be deleted hide the button with INVISIBLE_GONE.
			deleteView.setVisibility(deletable ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			final String dateText = session.getType().format("{MMM} {D}, {hh}:{mm}");
			// Unviewed posts get a tinted NEW prefix, giving "NEW " plus the formatted date;
			// viewed posts show the date alone.
			dateLabel.setText(viewed ? dateText : StringDecorated.parse("{TINT:fff26522}NEW{/TINT} " + dateText));
			
			// display post text:
			Document doc = Document.create(2);
			// The lookup must be set first, because the next line renders through doc.getLookup().
			doc.setLookup(EmoticonIcons.iconSetOf(context));
			// session.getName() supplies the post body, which the lookup renders into the
			// document.
			doc.setText(doc.getLookup().render(session.getName()));
			actionList.setImage(doc);
		} else {
			postView.clear();
			// The reset keeps PostClickHandler from warning about incognito on an emptied row.
			this.incognito = false;
			nameLabel.setText((CharSequence) null);
			deleteView.setVisibility(Visibility.INVISIBLE_GONE);
			dateLabel.setText((CharSequence) null);
			actionList.setImage((Document) null);
		}
	}
	
	@Override
	public void setTheme(UserManager callback) {
		postView.setFilter(callback);
	}

}
