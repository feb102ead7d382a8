/*
 * Builds the sound and display options view from game settings. It adds a full-screen row with a
 * mode list when the display supports it, then sliders for effects, for ambients when the settings
 * allow them, and for music. Each control starts from the settings and gets a listener that writes
 * changes back into the same settings object. The effects and music listeners also set player
 * volumes. All rows go into one root layout, which the view exposes as its element.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.Display;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.Slider;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.core.gui.element.type.ButtonState;

public class SoundSettingsPanel extends SoundSettings {
	
	/**
	 * Starts empty. Only applySettings adds rows, and each call adds more rows instead of
	 * replacing the existing ones.
	 */
	private WeightedLinearLayout root = Ui.createLayout(16);
	
	public SoundSettingsPanel() {
		this(Registry.DEFAULT);
	}
	
	public SoundSettingsPanel(Resolver resolver) {
		super(resolver);
	}

	@Override
	public Element getKey() {
		return root;
	}

	@Override
	public void applySettings(GameBoard settings) {
		// only if settings are given
		if (settings != null) {
			// display mode (fullscreen & resolution)
			if (Services.getSettings().getDisplay().isFullScreenSupported()) {
				final Display soundOptions = Services.getSettings().getDisplay();

				// create menu with available modes				
				final DropDownList menu = new DropDownList(getSkin().dropDownStyle(), null, soundOptions.getModeCount());
				// Tracks whether any mode id matched settings.getTitle(). If several match, each
				// match overwrites the selection, so the last one is chosen.
				boolean selected = false; // preselect what we have set
				for (int i=0; i<soundOptions.getModeCount(); i++) {
					menu.addItem(soundOptions.getModeAt(i).toString());
					
					// The stored title is compared with equals against each mode id. That id is
					// the value DisplayModeListener writes back.
					if (soundOptions.getModeAt(i).getId().equals(settings.getTitle())) {
						menu.setSelectedIndex(i);
						selected = true;
					}
				}
				// if nothing is selected, select the first mode
				if (!selected) menu.setSelectedIndex(0);
				
				// listener
				menu.setChangeListener(new DisplayModeListener(this, settings, soundOptions, menu));
				
				// toggle button for full screen
				final ToggleButton3 fullscreenToggle = new ToggleButton3(getSkin().toggleStyle());
				fullscreenToggle.setButtonState(ButtonState.ENABLED_HIGHLIGHTED);
				// Starts from the display's real full-screen state, not from the settings.
				fullscreenToggle.setSelected(Services.getSettings().getDisplay().isFullScreen());
				
				// listen on changes
				fullscreenToggle.setListener(new FullscreenToggleAction(this, fullscreenToggle, soundOptions, menu));			
				
				// The row pairs the label with a 270-wide group holding the toggle, a gap of 5 and
				// the menu. The sliders below use the same 270 width.
				root.append2(Ui.arrange("-.",
						Ui.wrap(new TextLine(getSkin().labelStyle(), Messages.translate("DisplayFullscreen[i18n]: Display Fullscreen"))),
						Ui.withWidth(Ui.arrange("..-",
							Ui.wrap(fullscreenToggle),
							Ui.gap(5),
							menu
						), 270)
					));
			}		
			
			// fx sounds (always enabled)
			WeightedLinearLayout fxLayout = Ui.createDefaultLayout();
			root.append2(fxLayout);
			fxLayout.addExpanding(Ui.wrap(new TextLine(getSkin().labelStyle(), Messages.translate("SoundFX[i18n]: Sound FX"))));
			Slider fxSlider = new Slider(getSkin().sliderStyle(), 0, 100);
			fxSlider.setChangeListener(new SoundFxSliderListener(this, settings, fxSlider));
			fxLayout.append2(Ui.withWidth(fxSlider, 270));
			// The 0..1 scale is shown as a whole number from 0 to 100, rounded half up: a scale of
			// 0.125 gives 12.5, which becomes 13. The listener is attached first, so any change
			// event raised by setValue writes the rounded value back.
			fxSlider.setValue(MathUtil.roundHalfUp(settings.getScale() * 100));
			
			// ambients (only if the settings support them)
			if (settings.isReady()) {
				WeightedLinearLayout ambientLayout = Ui.createDefaultLayout();
				root.append2(ambientLayout);
				ambientLayout.addExpanding(Ui.wrap(new TextLine(getSkin().labelStyle(), Messages.translate("SoundFXAmbient[i18n]: Sound FX - Ambient"))));
				Slider ambientsSlider = new Slider(getSkin().sliderStyle(), 0, 100);
				ambientsSlider.setChangeListener(new AmbientSliderListener(this, settings, ambientsSlider));
				ambientLayout.append2(Ui.withWidth(ambientsSlider, 270));
				ambientsSlider.setValue(MathUtil.roundHalfUp(settings.getOffsetX() * 100));		
			}
			
			// music (always enabled)
			WeightedLinearLayout musicLayout = Ui.createDefaultLayout();
			root.append2(musicLayout);
			musicLayout.addExpanding(Ui.wrap(new TextLine(getSkin().labelStyle(), Messages.translate("Music[i18n]: Music"))));
			Slider musicSlider = new Slider(getSkin().sliderStyle(), 0, 100);
			musicSlider.setChangeListener(new MusicSliderListener(this, settings, musicSlider));
			musicLayout.append2(Ui.withWidth(musicSlider, 270));
			// Music uses the same conversion: offsetY 0.6 shows as 60.
			musicSlider.setValue(MathUtil.roundHalfUp(settings.getOffsetY() * 100));
		}
	}

}
