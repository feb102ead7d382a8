/*
 * Holds the settings that a TextFieldView copies in its constructor, built from a style
 * configuration by fromConfig. getRoot returns TextFieldView.factory, the key that
 * TextFieldView(ViewSpecParser) passes to the parser's get before it casts the result to this
 * type. The object only stores values, and the view reads its package-private fields directly.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.input.Tickable;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.properties.TypedProperties;

public class TextFieldParams implements KeypadProvider {
	
	Insets textParams;
	Tickable skin;
	TextLayout textRenderer;
	int insetLeft;
	int insetRight;
	int insetTop;
	int insetBottom;
	int stateOffsetA;
	int stateOffsetB;
	int stateOffsetC;
	Alignment fontColorStyle;
	Alignment fontColorFocus;
	
	public TextFieldParams(
			Insets textParams,
			Tickable skin,
			TextLayout textRenderer,
			int insetLeft,
			int insetRight,
			int insetTop,
			int insetBottom,
			int stateOffsetA,
			int stateOffsetB,
			int stateOffsetC,
			Alignment fontColorStyle,
			Alignment fontColorFocus) {
		this.textParams = textParams;
		this.skin = skin;
		this.textRenderer = textRenderer;
		this.insetLeft = insetLeft;
		this.insetRight = insetRight;
		this.insetTop = insetTop;
		this.insetBottom = insetBottom;
		this.stateOffsetA = stateOffsetA;
		this.stateOffsetB = stateOffsetB;
		this.stateOffsetC = stateOffsetC;
		this.fontColorStyle = fontColorStyle;
		this.fontColorFocus = fontColorFocus;
	}
	
	@Override
	public final TextMetrics getRoot() {
		return TextFieldView.factory;
	}

	/**
	 * Reads padding as bounds, the parser's button style as the skin, and font with font_style as
	 * the renderer. The seven colour keys fill the seven int fields in the order n, nf, r, rf, p,
	 * pf, d, so this order decides which colour TextFieldView picks for each state. The two
	 * justify keys fill the Alignment fields.
	 */
	public static TextFieldParams fromConfig(ViewSpecParser spec, TypedProperties config) {
		return new TextFieldParams(
				spec.parseBounds(config.getString("padding")),
				spec.getButtonStyle(),
				spec.createFont(config.getString("font"), config.getString("font_style")),
				spec.parseColor(config.getString("font_color_n")),
				spec.parseColor(config.getString("font_color_nf")),
				spec.parseColor(config.getString("font_color_r")),
				spec.parseColor(config.getString("font_color_rf")),
				spec.parseColor(config.getString("font_color_p")),
				spec.parseColor(config.getString("font_color_pf")),
				spec.parseColor(config.getString("font_color_d")),
				spec.parseJustify(config.getString("font_justify_x")),
				spec.parseJustify(config.getString("font_justify_y")));
	}
}
