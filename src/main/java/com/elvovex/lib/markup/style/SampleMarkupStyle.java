/*
 * A markup style whose key element is a column of two text lines, each parsed from decorated
 * markup. The first line shows bold, erased and underlined tags next to their shorthand forms. The
 * second line shows tinted text next to the shorthand for colors and links. Both lines are built
 * in the constructor, and getKey returns the column that holds them.
 */
package com.elvovex.lib.markup.style;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.markup.StringDecorated;

public class SampleMarkupStyle extends MarkupStyleBase {
	
	/**
	 * Without an explicit resolver, Registry.DEFAULT is used as the base.
	 */
	public SampleMarkupStyle() {
		this(Registry.DEFAULT);
	}
	
	public SampleMarkupStyle(Resolver base) {
		super(base);
		
		ViewSpecParser spec = (ViewSpecParser)getBase();
		
		this.sampleView = Ui.createColumn(2);

		// Each sample is written beside its shorthand in a tinted span, and WRAP tags split the
		// samples into separate lines.
		this.styleSample = new SimpleTextLine(StringDecorated.parse(new StringBuilder()
				.append("{TINT:ff808080}")
				.append("{BOLD}Bold{/BOLD}:  **Bold**{WRAP}")
				.append("{KILL}Erased{/KILL}:  --Erased--{WRAP}")
				.append("{LINE}Underlined{/LINE}:  __Underlined__{WRAP}")
				.append("{/TINT}")
				.toString()));
		// The style sample goes into the column first, so it appears above the color sample.
		this.sampleView.addExpanding(styleSample);

		this.colorSample = new SimpleTextLine(StringDecorated.parse(new StringBuilder()
				.append("{TINT:ff000000}Black{/TINT}:  ")
					.append("{TINT:ff808080}")
						.append("[black]#Black#{/TINT}{WRAP}")
					.append("{TINT:ff000000}Black{/TINT}:  ")
					.append("{TINT:ff808080}")
						.append("[000000]#Black#{/TINT}{WRAP}")
				.append("{LINE}")
					.append("{TINT:ff2395b4}Acme's{/TINT}")
				.append("{/LINE}:  ")
					.append("{TINT:ff808080}")
						.append("www.site.com[Acme's]{/TINT}{WRAP}")
				.toString()));
		this.sampleView.addExpanding(colorSample);
	}
	
	/**
	 * Returns the sample column itself, not a key object.
	 */
	@Override
	public Element getKey() {
		return sampleView;
	}

	private WeightedLinearLayout sampleView;
	
	private SimpleTextLine styleSample;
	private SimpleTextLine colorSample;
}
