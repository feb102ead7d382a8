/*
 * Default selection presenter: shows the selection's picture on a button inside a fixed-size
 * panel, adds an account-status mark and a lobby highlight, and opens a one-item menu that copies
 * the picture. Both selection setters lead into updateSelection, which refills two drawable groups
 * in place. The button's state images are built around those same groups at construction, so
 * refilling them changes what the button draws. highlightStyle is one layer inside outlinePath,
 * and updateHighlight swaps its drawable based on the filter when the selection changes, when the
 * filter changes and on every button draw.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.display.transform.DrawableGroup;
import com.elvovex.lib.display.transform.FixedSizeDrawable;
import com.elvovex.lib.display.transform.LayeredDrawable;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.FixedSizeLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ButtonState5;
import com.elvovex.lib.ui.select.Menu;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.account.access.AccountStatus;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.auth.key.AccessFlag;
import com.elvovex.lib.auth.key.Permissions;

public class CopyableSelectionPresenter extends SelectionPresenter {

	/**
	 * The picture now shown, or null. It is package-visible so the context button can refuse to
	 * open the menu without one, and the clipboard listener can copy it.
	 */
	Pict currentItem;
	/**
	 * Address from the last single selection. It is null for range selections, and then
	 * updateHighlight leaves the highlight unchanged.
	 */
	private MailAddress currentSelection;
	/**
	 * Decides lobby membership for the highlight; null means the top-left background is always
	 * used.
	 */
	private UserManager filter;
	private Backgrounds options;
	/**
	 * Layers sized to the panel background, drawn by the image that is set without a button state.
	 */
	private DrawableGroup selectionPath;
	/**
	 * Layers sized to the top-left background, shared by the normal, rollover and pressed images.
	 */
	private DrawableGroup outlinePath;
	private FixedSizeDrawable highlightStyle;
	private Button2 copyButton;
	FixedSizeLayout panel;

	public CopyableSelectionPresenter() {
		this(Registry.DEFAULT);
	}

	public CopyableSelectionPresenter(Backgrounds options) {
		this(Registry.DEFAULT, options);
	}

	public CopyableSelectionPresenter(Resolver host) {
		this(host, new Backgrounds(AccountScreenHolder.getInstance().getBackgroundImages()));
	}

	/**
	 * The options must not be null: the constructor reads their sizes at once, so the no-options
	 * constructors pass the account screen's backgrounds.
	 */
	public CopyableSelectionPresenter(Resolver host, Backgrounds options) {
		super(host);

		ViewSpecParser parser = (ViewSpecParser)getSpecParser();

		this.options = options;

		selectionPath = new DrawableGroup(4);
		outlinePath = new DrawableGroup(4);

		// Same size as the panel in its enabled states: top-left width, and top-left height plus
		// one. A 40x40 background gives 40x41.
		highlightStyle = new FixedSizeDrawable(options.getTopLeft().getWidth2(), options.getTopLeft().getHeight2() + 1);

		TextRenderer renderer = new TextRenderer(new MenuItemLayout(
				Insets.of(0, 0, 0, 0),
				Dimension.zero(), Indent.zero(),
				parser.getPrimaryStyle(), parser.getSecondaryStyle(), parser.getSecondaryStyle(),
				TextPlacement.TEXT_B, -65536,
				
				Padding.of(0, 0), FontFactory.getDefault(), -65536,
				Padding.of(0, 0), FontFactory.getDefault(), -65536,
				Padding.of(0, 0), FontFactory.getDefault(), -65536,
				Padding.of(0, 0), FontFactory.getDefault(), -65536,
				Padding.of(0, 1), FontFactory.getDefault(), -65536,
				Padding.of(0, 1), FontFactory.getDefault(), -65536,
				Padding.of(0, 0), FontFactory.getDefault()));

		// context menu
		Menu menu = new Menu();
		menu.addItem(Messages.translate("CopyToClipboard[i18n]: Copy to Clipboard"));
		menu.setListener(new ClipboardCopyListener(this));
		
		// The renderer serves as the button's model, and the menu is only opened through this
		// button.
		copyButton = new ContextButton(this, renderer, menu);
		
		// render the user
		copyButton.setImage(ButtonState5.NORMAL,
				FontFactory.createBorder(outlinePath, 0, 0, 0, 1));

		copyButton.setImage(ButtonState5.ROLLOVER,
				new LayeredDrawable(FontFactory.createBorder(outlinePath, 0, 0, 0, 1),
						-2039584));

		// Pressed uses the same tint as rollover but a different border argument order, so it
		// draws apart from the other two states.
		copyButton.setImage(ButtonState5.PRESSED,
				new LayeredDrawable(FontFactory.createBorder(outlinePath, 0, 0, 1, 0),
						-2039584));

		// Unlike the three state images, this one draws selectionPath.
		copyButton.setImage(FontFactory.createBorder(selectionPath, 0, 0, 0, 1));

		// The panel wraps the finished button, and getKey hands it out as this presenter's
		// element.
		panel = new PanelStateHandler(this, copyButton, options);
	}

	@Override
	public Element getKey() {
		return this.panel;
	}

	@Override
	public void setAction(Action action) {
		// Replaces any earlier listener, so only the latest action runs on a click.
		this.copyButton.setListener(new ActionAdapter(this, action));
	}

	@Override
	public void setSelection(MailAddress address, Permissions options) {
		this.updateSelection(address, options, address != null ? address.getContact() : null);
	}

	@Override
	public void setRangeSelection(MailBox mailbox, Permissions options) {
		// A range has no address, so no status mark is added and the highlight is not updated; the
		// mailbox's picture is shown instead.
		this.updateSelection(null, options, mailbox != null ? mailbox.getPict() : null);
	}

	private void updateSelection(MailAddress address, Permissions options, Pict item) {
		// Rebuilds only when the picture or address differs by reference, or when nothing has been
		// built yet. The first call always builds because the groups start empty. A change of
		// permissions alone, with the same picture and address, is ignored.
		if ((item != currentItem) || (address != currentSelection) || (selectionPath.size() == 0)) {
			// image
			currentItem = item;
			currentSelection = address;
			// The groups are cleared and refilled rather than replaced, because the button images
			// hold these same group objects.
			selectionPath.clear();
			outlinePath.clear();
			selectionPath.add(this.options.getPanel());
			outlinePath.add(this.highlightStyle);
			// Flag X adds the bottom-left background; null permissions add nothing.
			if ((options != null) && (options.contains(AccessFlag.X))) {
				outlinePath.add(this.options.getBottomLeft());
			}
			if (item != null) {
				// The picture is fitted twice, once to the panel size for selectionPath and once
				// to the top-left size for outlinePath, each with height plus one to match the
				// panel.
				selectionPath.add(FontFactory.createOutline(FontFactory.createGrid(item, this.options.getPanel().getWidth2(), this.options.getPanel().getHeight2() + 1), -1));
				outlinePath.add(FontFactory.createIndent(FontFactory.createGrid(item, this.options.getTopLeft().getWidth2(), this.options.getTopLeft().getHeight2() + 1), 1));
			}

			// status
			if (address != null) {
				// At most one status mark is drawn, INVALID first, then MINIMAL or LIMITED, then
				// a verified account.
				if (address.getStatus() == AccountStatus.INVALID) {
					this.outlinePath.add(FontFactory.alignTopRight(FontFactory.createGrid(this.options.getCheckOff(), this.options.getCheckOff().getWidth2(), this.options.getCheckOff().getHeight2())));			
				} else if ((address.getStatus() == AccountStatus.MINIMAL) || (address.getStatus() == AccountStatus.LIMITED)) {
					this.outlinePath.add(FontFactory.alignTopRight(FontFactory.createGrid(this.options.getCheckHover(), this.options.getCheckHover().getWidth2(), this.options.getCheckHover().getHeight2())));			
				} else if (address.getVerification().isVerified()) {
					this.outlinePath.add(FontFactory.alignTopRight(FontFactory.createGrid(this.options.getCheckOn(), this.options.getCheckOn().getWidth2(), this.options.getCheckOn().getHeight2())));			
				}
			}

			// re-apply the size for the current state
			this.panel.setEnabledState(this.panel.getEnabledState());

			// The address may have changed, so the lobby highlight must be checked again.
			updateHighlight();
		}
	}

	@Override
	public void setFilter(UserManager filter) {
		this.filter = filter;
		// Applies the new filter at once instead of waiting for the next draw.
		updateHighlight();
	}

	/**
	 * Uses top-right when the selected account is in the filter's lobby and top-left otherwise.
	 * The identity checks skip setDrawable when nothing would change, which matters because this
	 * also runs on every draw. With no address selected, the previous drawable stays.
	 */
	final void updateHighlight() {
		if (this.currentSelection != null) {
			if ((filter != null) && filter.isInLobby(this.currentSelection.getAccount())) {
				if (this.highlightStyle.getDrawable() != options.getTopRight()) {
					this.highlightStyle.setDrawable(options.getTopRight());				
				}
			} else if (this.highlightStyle.getDrawable() != options.getTopLeft()) {
				this.highlightStyle.setDrawable(options.getTopLeft());				
			}
		}
	}

}
