/*
 * Builds the avatar combinations editor: a left column with a count label, a banner showing the
 * current frame sequence and an Apply button, next to a select box with one item per distinct clip
 * label. setCombinations rebuilds all of it from an Animation: it replaces the frame sequence,
 * then for each label lists every clip carrying it as a row of toggle buttons, one per frame.
 * Clicking a frame runs a CombinationSelectAction that writes that frame into the shared sequence
 * at the clip's index. Apply only notifies the ApplyListener, which can then read getCombinations.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.display.transform.ColorFillDrawable;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.SelectionGroup;
import com.elvovex.lib.gui.scroll.SelectBox;
import com.elvovex.lib.idol.animation.Animation;
import com.elvovex.lib.idol.animation.Clip;
import com.elvovex.lib.idol.animation.Frame;
import com.elvovex.lib.idol.animation.FrameSequence;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton2;
import com.elvovex.lib.text.layout.AlignedTextCell;
import com.elvovex.lib.text.layout.ToggleButtonStyle;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.LinearLayout;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * This edit panel provides an avatar editing screen. 
 * The panel contains a banner piece and lets the user 
 * adjust the combinations. 
 */
public class CombinationsPage extends CombinationsPanel {
	
	/**
	 * Built by setCombinations from animation.buildFrames() and changed in place by
	 * CombinationSelectAction through setFrame; null when no animation was given.
	 */
	FrameSequence combinations;
	/**
	 * The Apply handler calls this directly, so it must be set before the button can be clicked.
	 */
	ApplyListener applyListener;
	
	/**
	 * Root row returned by getKey: the fixed left column first, then the expanding select box.
	 */
	private WeightedLinearLayout layout = Ui.createRow(4);
	/**
	 * Receives the frame sequence itself as its primary drawable in setCombinations.
	 */
	private DualDrawableFrame bannerPanel = Ui.createBox();
	private TextLine countLabel;
	private SelectBox combinationList;
	
	public CombinationsPage() {
		super(Registry.DEFAULT);
		
		// button to apply changes...
		Button2 applyButton = new Button2(getBase().getSettings(), Messages.translate("Apply[i18n]: Apply") + "...");
		applyButton.setListener(new ButtonAdapter2() {
			@Override
			public void onClick() {
				// notify the listener
				applyListener.onApply();
			}
		});
		
		// number of combinations
		countLabel = new SimpleTextLine(getBase().getVideo());

		// build the left action panel...
		layout.append2(Ui.createPaddedLayout(Ui.createIndexed(Ui.createSpannedVertical("-....-", 
				Ui.createLine(countLabel),
				Ui.createGap(140),
				Ui.createPaddedLayout(Ui.createIndexed(bannerPanel, 0x20000000)), 
				Ui.createGap(20),
				Ui.createPadded(Ui.createSized(applyButton, 120, 60)),
				Ui.createSpacer(0)), 0x10ffffff), 1, 1, 0, 3));
		
		// adjustment options...
		combinationList = new SelectBox(getBase().getFormatter());
		// Added after the left column with addExpanding, so the clip options take the remaining
		// width.
		layout.addExpanding(combinationList);
	}
	
	@Override
	public Element getKey() {
		return this.layout;
	}

	@Override
	public void setApplyListener(ApplyListener applyListener) {
		this.applyListener = applyListener;
	}
	
	@Override
	public FrameSequence getCombinations() {
		return this.combinations;
	}
	
	@Override
	public void setCombinations(Animation animation) {
		// Only a non-null animation updates the count label; with null, the sequence is cleared
		// and the loops below add no items.
		if (animation != null) {
			// show combinations...
			this.combinations = animation.buildFrames();
			// Shows the animation's variant count, not the number of clips or frames.
			countLabel.setText(Messages.translateFormat("CombinationsX[i18n]: Combinations: {0}", animation.getVariantCount()));
		} else {
			// no avatars...
			combinations = null;
		}
		
		// font and texts
		ViewSpecParser spec = ((ViewSpecParser)this.getBase());
		// Eight fill colors, one for each border below.
		ColorFillDrawable black = new ColorFillDrawable(0xff202020);
		ColorFillDrawable dgray = new ColorFillDrawable(0xff404040);
		ColorFillDrawable mgray = new ColorFillDrawable(0xff606060);
		ColorFillDrawable lgray = new ColorFillDrawable(0xff808080);
		ColorFillDrawable peel1 = new ColorFillDrawable(0xffa0a0a0);
		ColorFillDrawable peel2 = new ColorFillDrawable(0xff404040);
		ColorFillDrawable peel3 = new ColorFillDrawable(0xff101010);
		ColorFillDrawable peel4 = new ColorFillDrawable(0xff707070);
		// All eight borders share the margins 2, 0, 2, 0 and differ only in fill. Every toggle
		// button's style uses them, border1 to border6 twice each and border7 and border8 once.
		MarginWrapper border1 = FontFactory.createBorder(black, 2, 0, 2, 0);
		MarginWrapper border2 = FontFactory.createBorder(dgray, 2, 0, 2, 0);
		MarginWrapper border3 = FontFactory.createBorder(mgray, 2, 0, 2, 0);
		MarginWrapper border4 = FontFactory.createBorder(lgray, 2, 0, 2, 0);
		MarginWrapper border5 = FontFactory.createBorder(peel1, 2, 0, 2, 0);
		MarginWrapper border6 = FontFactory.createBorder(peel2, 2, 0, 2, 0);
		MarginWrapper border7 = FontFactory.createBorder(peel3, 2, 0, 2, 0);
		MarginWrapper border8 = FontFactory.createBorder(peel4, 2, 0, 2, 0);

		// show combination...
		bannerPanel.setPrimaryDrawable(combinations);
		
		// adjustment options...
		combinationList.removeAll();
		// Clip i only seeds a new item; the inner loop below gathers every clip with the same
		// label.
		for (int i = 0; animation != null && i < animation.getClipCount(); i++) {
			String label = animation.getClip(i).getLabel();
			// only add if new...
			boolean exists = false;
			// Skips labels already seen at a lower index. Example: labels Hair, Eyes, Hair give
			// two items, Hair holding clips 0 and 2 and Eyes holding clip 1.
			for (int j = 0; j < i; j++) {
				if (label.equals(animation.getClip(j).getLabel())) {
					exists = true;
					break;
				}
			}
			if (!exists) {
				// add clip
				WeightedLinearLayout clipLayout = Ui.createColumn(16);
				combinationList.addItem(clipLayout, Messages.translate(label));
				
				// add all editable elements (variations) for this clip...
				boolean first = true;
				// Scans all clips, including i itself, so one item can hold several clips.
				for (int j = 0; j < animation.getClipCount(); j++) {
					// add layouts for this clip only
					Clip clip = animation.getClip(j);
					if (label.equals(clip.getLabel())) {
						// One row per clip, sized by its frame count.
						LinearLayout colorsLayout = new LinearLayout(clip.getFrameCount());
						// A fresh group per clip, so clips sharing a label keep separate groups of
						// buttons.
						SelectionGroup colorsGroup = new SelectionGroup();
						
						// add color options
						for (int k = 0; k < clip.getFrameCount(); k++) {
							Frame combination = clip.getFrame(k);
							// Fourteen state rows of text color, padding and border; only the last
							// two rows use the darker text color 0xff505050.
							ToggleButton2 combinationButton = new ToggleButton2(new AlignedTextCell(new ToggleButtonStyle(
									Insets.zero(), 	// insets
									Dimension.zero(), 	// icon dimension
									Indent.zero(), // icon indent
									spec.getLabelAlignment(), // background
									spec.getNormalFont(), // text style
									TextPlacement.TEXT_C_VIEW_L, // image placement
									
									// text color, border padding and border image per state
									0xffd0d0d0, Padding.of(0,0), border1,
									0xffd0d0d0, Padding.of(0,0), border1,
									0xffd0d0d0, Padding.of(0,0), border2,
									0xffd0d0d0, Padding.of(0,0), border2,
									0xffd0d0d0, Padding.of(0,1), border3,
									0xffd0d0d0, Padding.of(0,1), border3,
									0xffd0d0d0, Padding.of(0,1), border4,
									0xffd0d0d0, Padding.of(0,1), border4,
									0xffd0d0d0, Padding.of(0,1), border5,
									0xffd0d0d0, Padding.of(0,1), border5,
									0xffd0d0d0, Padding.of(0,0), border6,
									0xffd0d0d0, Padding.of(0,0), border6,
									0xff505050, Padding.of(0,0), border7,
									0xff505050, Padding.of(0,1), border8
									)));
							
							// initially pick the first option...
							if (k == 0) {
								// Marks the first frame of each clip as shown; the frame sequence
								// itself changes only when a button is clicked.
								combinationButton.setSelected(true);
							}
							
							// add combination button
							colorsGroup.add(combinationButton);
							// The button's image is a 48 by 48 rendering of the frame.
							combinationButton.setImage(FontFactory.createScroll(combination, 48, 48));
							// Passes the clip index j, so a click writes into that clip's slot of
							// the sequence.
							combinationButton.setListener(new CombinationSelectAction(this, j, combination));
							colorsLayout.append2(combinationButton);
						}

						// add layout to the clip
						if (!first) {
							// A vertical separator goes between clips that share a label, never
							// before the first.
							OrientedBox selectionSeparator = new OrientedBox(getBase().getMedia(), Orientation.VERTICAL);
							clipLayout.append2(selectionSeparator);
						}
						clipLayout.addExpanding(colorsLayout);
						first = false;
					}
				}
			}
		}

		// by default select the first...
		combinationList.setSelectedIndex(0);
	}
	
}
