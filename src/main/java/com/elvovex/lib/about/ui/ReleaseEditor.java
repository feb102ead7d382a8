/*
 * Release editor that draws one release as a wide row: a picture button on the left, then a column
 * holding a title line and a body line, all on a translucent background. The four colour fills are
 * shared by reference with the button's renderer, so setHue recolours the row in place without
 * rebuilding it. A click on the button goes through ReleaseEditorActionListener to whatever
 * listener was set last.
 */
package com.elvovex.lib.about.ui;

import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.color.HsbColor;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.display.transform.ColorFillDrawable;
import com.elvovex.lib.ui.Ui;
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
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class ReleaseEditor extends ReleaseEditorBase {

	ReleaseListener listener;
	/**
	 * Kept as fields because the renderer below holds these same objects; changing their colour
	 * later changes what the button paints.
	 */
	private ColorFillDrawable backgroundColor, titleColor, textColor, subtitleColor;
	
	private Button2 contentBox;
	private TextLine titleField;
	private TextLine bodyField;
	
	private WeightedLinearLayout panel;
	
	public ReleaseEditor() {
		this(Registry.DEFAULT);
	}
	
	public ReleaseEditor(Resolver resolver) {
		super(resolver);
		
		ViewSpecParser base = (ViewSpecParser)getBase();
		
		// other styles
		this.backgroundColor = new ColorFillDrawable(-16777216);
		// These starting colours are placeholders only in effect: ReleaseView always calls setHue
		// during its own construction, which overwrites all four.
		this.titleColor = new ColorFillDrawable(-1);
		this.textColor = new ColorFillDrawable(-1);
		this.subtitleColor = new ColorFillDrawable(-8355712);

		// style an even bit more to match our needs
		this.contentBox = new Button2(new TextRenderer(new MenuItemLayout(
				Insets.of(0, 0, 0, 0), Dimension.of(54, 54), Indent.zero(), base.getTextAlignment(), base.getNormalFont(), base.getNormalFont(), TextPlacement.TEXT_C_VIEW_L, 0,
				Padding.zero(), backgroundColor, 0, Padding.zero(), backgroundColor, 0, Padding.zero(), titleColor, 0, Padding.zero(), titleColor, 0, Padding.zero(), textColor, 0, Padding.zero(), textColor, 0, Padding.zero(), subtitleColor)));
		// The click handler reads the listener field at click time, so a listener set after
		// construction still takes effect, and clicks before one is set do nothing.
		this.contentBox.setListener(new ReleaseEditorActionListener(this));

		// content fields
		this.titleField = new TextLine(getBase().getAudio());
		this.bodyField = new SimpleTextLine(getBase().getVideo());
		
		// layout everything
		this.panel = new ReleaseEditorBackground(this, 4);
		panel.append(contentBox);
		panel.append(Ui.createSpacer(2, 0));
		// The column stacks padding, the title, a spacer, the padded body and padding, top to
		// bottom.
		Element contentPanel = Ui.createSpannedVertical("..-..", Ui.createPadded(0, 3), titleField, Ui.createSpacer(0), Ui.createPaddedLayout(bodyField), Ui.createPadded(0, 3));
		// Only the text column is added with addExpanding; the button and both spacers are
		// appended plainly.
		panel.addExpanding(contentPanel);
		panel.append(Ui.createSpacer(2, 0));
	}

	@Override
	public Element getKey() {
		return panel;
	}
	
	@Override
	public void setListener(ReleaseListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void resolve(Picture content) {
		// The same picture goes to both image setters; ReleaseView passes null here to clear a
		// row.
		contentBox.setAllImages(content);
		contentBox.setImage(content);
	}
	
	/**
	 * Shades are derived cumulatively from one HSB value: brightness b gives title b+0.10, text
	 * b+0.20, then subtitle b+0.20-0.50 = b-0.30. For b = 0.5 that is 0.6, 0.7 and 0.2. The
	 * background keeps the exact input colour.
	 */
	@Override
	public void setHue(int rgb) {
		// transform the color to different shades
		HsbColor hsb = ColorMath.toHsb(rgb);
		
		this.backgroundColor.setColor(rgb);
		
		hsb.setBrightness(hsb.getBrightness() + 0.10f);
		this.titleColor.setColor(hsb.toRgb());

		hsb.setBrightness(hsb.getBrightness() + 0.10f);
		this.textColor.setColor(hsb.toRgb());

		hsb.setBrightness(hsb.getBrightness() - 0.50f);
		this.subtitleColor.setColor(hsb.toRgb());
	}
	
	@Override
	public void setTitle(CharSequence title) {
		this.titleField.setText(title);
	}

	@Override
	public void setText(CharSequence text) {
		this.bodyField.setText(text);
	}
	
}
