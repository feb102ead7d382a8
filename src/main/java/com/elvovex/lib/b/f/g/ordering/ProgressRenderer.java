/*
 * Renders download progress as percentage text. The constructor builds a UI group holding one
 * ProgressUpdater, and on each update that updater reads source and lastPercent from this
 * renderer. setSource swaps the download manager and resets lastPercent so the next update
 * rewrites the text.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.view.layout.LayoutGroup;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.event.listener.Index;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.account.DownloadManager;

/**
 * A default download progress renderer that renders the progress as a percentage text.
 */
public class ProgressRenderer extends RenderBase {
    
	DownloadManager source;
	/**
	 * Last percent written to the label, kept here for the updater; Integer.MIN_VALUE means
	 * nothing has been shown for the current source.
	 */
	int lastPercent;

	private  LayoutGroup updates;
	
	public ProgressRenderer()  {
        this(Registry.DEFAULT);
	}

	public ProgressRenderer(final TextLayout font, final int color)  {
        this(Registry.DEFAULT, font, color);
	}
	
	public ProgressRenderer(final Resolver resolver)  {
	  // With a null font the theme's label skin is used, so this color value takes no effect.
	  this(resolver, null, -65536);

	}
	
	public ProgressRenderer(final Resolver resolver, final TextLayout font, final int color)  {
        super(resolver);
    	this.updates = Ui.createGroup(2);

    	Index skin;
    	if (font != null) {
    		skin = new LabelSkin(new LabelSkinData(Insets.none(), font, color, Alignment.POPULAR, Alignment.POPULAR));
    	} else {
    		skin = this.getTheme().getLabelSkin();
    	}

   		this.updates.add(new ProgressUpdater(this, skin));

	}

    @Override
    public Element getKey()  {

        return this.updates;

    }

    @Override
    public void setSource(final DownloadManager source)  {

        this.source = source;
    	// A computed percent is never MIN_VALUE, so the next update always sets the text, even
    	// when the new source is at the same percent as the old one.
    	this.lastPercent = Integer.MIN_VALUE;

	}

}
