/*
 * Builds a 46 by 46 playback button from a strip image cut into six equal columns. Columns 0 to 3
 * fill the image slots of the button's MenuItemLayout in the order 0, 0, 1, 1, 2, 2, 3. Column 4
 * is the picture shown while an audio is set and column 5 the picture for no audio. setAudio
 * stores the audio and swaps all the button's images between those two, and clicks go through a
 * ClickForwarder built on this view.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.ui.pict.Audio;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.FixedSizeLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.icon.LockIcon;

public class PlaybackView extends AbstractPlaybackView {
	
	public PlaybackView(LockIcon icon) {
		this(Registry.DEFAULT, icon);
	}
	
	public PlaybackView(Resolver resolve, LockIcon icon) {
		super(resolve);

		// get the base
		ViewSpecParser base = (ViewSpecParser) this.getBase();

		// set the image
		Scalable source = icon.getIcon();
		// row is the column width and col the full height. A 276 by 46 strip gives row 46, so
		// column 5 spans x 230 to 276; any remainder of the width divided by 6 stays unused.
		int row = source.getWidth()/6;
		int col = source.getHeight();
		
		// set the layout
		TextRenderer text = new TextRenderer(new MenuItemLayout(Insets.zero(),
			Dimension.of(46, 46), Indent.zero(),
			base.getTextAlignment(),
			base.getFontStyle(), base.getFontStyle(),
			TextPlacement.TEXT_L_VIEW_L,
			0xFF000000, Padding.of(0, 0), new ImageDrawable(source, row*0, 0, row, col),
			0xFF000000, Padding.of(0, 0), new ImageDrawable(source, row*0, 0, row, col),
			0xFF000000, Padding.of(0, 0), new ImageDrawable(source, row*1, 0, row, col),
			0xFF000000, Padding.of(0, 0), new ImageDrawable(source, row*1, 0, row, col),
			0xFF000000, Padding.of(0, 0), new ImageDrawable(source, row*2, 0, row, col),
			0xFF000000, Padding.of(0, 0), new ImageDrawable(source, row*2, 0, row, col),
			0xFF000000, Padding.of(0, 0), new ImageDrawable(source, row*3, 0, row, col)
		));
		// Column 4, used by setAudio when the audio is non-null.
		this.playView = new ImageDrawable(source, row*4, 0, row, col);
		// Column 5, used by setAudio when the audio is null.
		this.stopView = new ImageDrawable(source, row*5, 0, row, col);

		// load buttons
		container = new Button2(text, FontFactory.createGrid(FontFactory.alignMiddle(null), 30, 30));
		// Clicks on the button reach this view through the forwarder.
		container.setListener(new ClickForwarder(this));

		// show the fixed size
		view = Ui.createFixedSize(container, 46, 46);
	}
	
	PlaybackListener listener;
	
	private Audio audio;
	
	private Picture playView;
	private Picture stopView;
	
	private Button2 container;
	private FixedSizeLayout view;
	
	/**
	 * Returns the fixed-size 46 by 46 wrapper, not the button inside it.
	 */
	@Override
	public Element getKey() {
		return view;
	}

	@Override
	public void setListener(PlaybackListener listener) {
		this.listener = listener;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public void setAudio(Audio audio) {
		this.audio = audio;
		// A null audio selects stopView and any other value selects playView; getAudio returns
		// whatever was stored last.
		if (audio != null) {
			container.setAllImages(playView);
		}
		else {
			container.setAllImages(stopView);
		}
	}
	
}
