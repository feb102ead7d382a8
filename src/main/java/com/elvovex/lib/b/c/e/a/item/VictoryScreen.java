/*
 * Builds a victory or defeat screen. The constructor lays out a top gap, a title drawn with the
 * banner skin, a gap, an expanding colour fill and a framed, centred message. show(FlagCell) picks
 * one of two branches by getEnabled and sets the banner colour, title, fill colour and message
 * together, so a view can be shown again with the other outcome.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.display.transform.ColorFillDrawable;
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
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.game.result.model.FlagCell;

/**
 * Displays victory or defeat with a message.
 */
public class VictoryScreen extends VictoryView {

	// managed visual elements/models
	
	private LabelSkin banner;
	
	private TextLine titleLabel;
	
	/**
	 * The drawable is shared with the frame built in the constructor, so setColor in show changes
	 * what is drawn.
	 */
	private ColorFillDrawable scoreboard;
	
	private TextLine messageLabel;

	
	private WeightedLinearLayout root;


	// constructors

	public VictoryScreen() {
		this(Registry.DEFAULT);
	}

	public VictoryScreen(Resolver resolver) {
		super(resolver);

		// prepare the title, the colored bar and the message
		ViewSpecParser specMess = (ViewSpecParser) AppContextHolder.getContext();
		// The skin is kept as a field because show recolours it. Its first colour is replaced on
		// every show.
		this.banner = new LabelSkin(new LabelSkinData(Insets.zero(), new StyledTextLayout(specMess.getBaseLayout(), TextStyle.outline(0xff000000)), 0xffff0000, Alignment.CENTRED, Alignment.POPULAR ));
		this.titleLabel = new TextLine(this.banner);
		this.scoreboard = new ColorFillDrawable();
		this.messageLabel = new TextLine(getAppContext().getAudio());
		
		// prepare main panel
		root = Ui.createRow(6);
		root.append2(Ui.createVerticalGap(50));
		root.append2(titleLabel);
		root.append2(Ui.createVerticalGap(10));
		// Weight 1 lets the colour fill take the space left between the title and the message.
		root.append2(Ui.createExpanding(new DualDrawableFrame(getAppContext().getPlatform(), scoreboard), 1));
		root.append2(Ui.createFramed(Ui.createCentered(messageLabel), 75, 75, 25, 0));
	}

	
	// the root element

	@Override
	public Element getKey() {
		return root;
	}

	
	// ---------------------------------------------------------------------------------
	//

	
	@Override
	public void show(FlagCell table) {
		// Enabled gives the victory texts and the value 0xffffd23d; disabled gives the defeat
		// texts and 0xffff5400.
		if (table.getEnabled()) {
			// The banner and the fill get the same value in each branch, so they always match.
			banner.setColor(0xffffd23d);
			// Only the title goes through TextUtil.spaceBetween; the message text is set as
			// translated.
			titleLabel.setText(TextUtil.spaceBetween((CharSequence) Messages.translate("Victory[i18n]: Victory")));
			scoreboard.setColor(0xffffd23d);
			messageLabel.setText(Messages.translate("VictoryCongratsETC[i18n]: You have prevailed and won the game. Congratulations on your victory!"));
		} else {
			banner.setColor(0xffff5400);
			titleLabel.setText(TextUtil.spaceBetween((CharSequence) Messages.translate("Defeat[i18n]: Defeat")));
			scoreboard.setColor(0xffff5400);
			messageLabel.setText(Messages.translate("DefeatMumblingETC[i18n]: The game has ended and you have lost. Better luck next time!"));
		}
	}
	

}
