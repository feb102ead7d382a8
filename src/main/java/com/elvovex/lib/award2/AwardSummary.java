/*
 * Compact award summary with a grey count label, an image button showing the award picture, and a
 * clickable label holding the title wrapped in LINE markup followed by the description. setStats
 * sets the image and the text, or clears both on null. setValue shows the count only while the
 * button has a normal-state image, and setTime is ignored. Pressing the button highlights the info
 * label through PanelVisibilityListener.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.award.Asset;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.ScaledTextLayout;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ButtonState5;
import com.elvovex.lib.text.editor.field.ClickableLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class AwardSummary extends SummaryViewBase {

	private WeightedLinearLayout container;
	private TextLine countLabel;
	private Button2 awardList;
	ClickableLabel infoLabel;

	public AwardSummary() {
		super(Registry.DEFAULT);
		// The skin is cast to ViewSpecParser for its menu item background and foreground, and the
		// cast throws if the resolved skin is another type.
		ViewSpecParser parser = (ViewSpecParser)getSkin();
		
		// All four fonts come from FontFactory.getDefault, so the italic, bold and white slots of
		// the button render with the same font.
		EmptyDrawable italic = FontFactory.getDefault();
		EmptyDrawable bold = FontFactory.getDefault();
		EmptyDrawable white = FontFactory.getDefault();
		EmptyDrawable boldWhite = FontFactory.getDefault();
	
		container = Ui.createColumn(8);
		countLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.of(0, 0, 12, 0), new ScaledTextLayout(FontFactory.getFont(), 3), 0xFFA0A0A0, Alignment.POPULAR, Alignment.POPULAR)));
		container.append2(countLabel);
		container.append2(Ui.createSpacer(4));

		// The button reuses the skin's menu item background and foreground, with zero insets,
		// size, indent and padding in every slot.
		awardList = new Button2(
				new TextRenderer(
						new MenuItemLayout(
								Insets.zero(), 
								Dimension.zero(),  
								Indent.zero(), 
								parser.getMenuItemBackground(), 
								parser.getMenuItemForeground(), 
								parser.getMenuItemForeground(),
								TextPlacement.TEXT_C_VIEW_L, 
								0, Padding.zero(), italic,
								0, Padding.zero(), italic,
								0, Padding.zero(), bold,
								0, Padding.zero(), bold,
								0, Padding.zero(), white,
								0, Padding.zero(), white,
								0, Padding.zero(), boldWhite)));
		// Press and cancel events on the button toggle the info label's highlight.
		awardList.setListener(new PanelVisibilityListener(this));
		infoLabel = new ClickableLabel(getSkin().getScheduler(), awardList);
		container.append2(Ui.createCentered(Ui.createLeft(awardList)));
		container.append2(Ui.createSpacer(8));
		container.append2(Ui.createCentered(infoLabel));
	}

	@Override
	public Element getKey() {
		return container;
	}

	@Override
	public void setStats(Asset award) {
		if (award != null) {
			awardList.setAllImages(award.getImage());
			// For a title Winner and a description First place, the text before parsing is
			// {LINE}Winner{/LINE}: First place; StringDecorated then turns the markup into
			// decorated text.
			CharSequence s = StringDecorated.parse("{LINE}" + Messages.translate(award.getTitle()) + "{/LINE}: " + Messages.translate(award.getDescription()));
			infoLabel.setText(s);
		} else {
			// With no images, a later setValue finds no normal-state image and clears the count.
			awardList.setAllImages((Picture)null);
			infoLabel.setText((CharSequence)null);
		}
	}

	@Override
	public void setValue(long value) {
		// The count depends on an award image being present, so setStats must run before setValue
		// for a number to appear.
		if (awardList.getImage(ButtonState5.NORMAL) != null) {
			// For example, 999 shows as 999 and 1000 shows as 999+, while negative values pass
			// through unchanged.
			if (value <= 999) {
				countLabel.setText(String.valueOf(value));			
			} else {
				countLabel.setText("999+");
			}
		} else {
			countLabel.setText((CharSequence)null);
		}
	}

	@Override
	public void setTime(Time time) {
		// nothing to do
	}

}
