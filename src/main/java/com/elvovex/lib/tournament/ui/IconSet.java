package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.game.reward.Format;
import com.elvovex.lib.game.reward.InfiniteMatch;
import com.elvovex.lib.game.reward.League;
import com.elvovex.lib.game.reward.Tournament;
import com.elvovex.lib.game.reward.TurnLimitedMatch;
import com.elvovex.lib.game.reward.UnknownStage;
import com.elvovex.lib.ui.media.Picture;

/**
 * Defines an icon set of several tournament-related icons.
 */
public class IconSet {
	
	// the icons cut from the image
	private Picture mainIcon;
	private Picture secondIcon;
	private Picture thirdIcon;
	private Picture fourthIcon;
	private Picture fifthIcon;
	private Picture sixthIcon;
	private Picture seventhIcon;
	private Picture eighthIcon;
	private Picture ninthIcon;
	private Picture tenthIcon;
	private Picture eleventhIcon;
	private Picture twelfthIcon;
	private Picture thirteenthIcon;

	/**
	 * There is no built-in icon image, so an icon strip must always be passed.
	 */
	public IconSet() {
		// the standard set is not available!
		throw new RuntimeException("Default icons not available.");
	}
	
	/**
	 * Icon width is the strip width divided by 13, rounded down; a 650 by 50 strip gives 50 by 50
	 * icons starting at x 0, 50, ..., 600. A strip narrower than 13 pixels gives zero-width icons.
	 */
	public IconSet(Scalable icons) {
		// note: the image holds 13 icons side by side, each the full height
		int size = icons.getWidth() / 13;
		int edge = icons.getHeight();

		// set the individual icons
		this.mainIcon = new ImageDrawable(icons, size * 0, 0, size, edge);
		this.secondIcon = new ImageDrawable(icons, size * 1, 0, size, edge);
		this.thirdIcon = new ImageDrawable(icons, size * 2, 0, size, edge);
		this.fourthIcon = new ImageDrawable(icons, size * 3, 0, size, edge);
		
		this.fifthIcon = new ImageDrawable(icons, size * 4, 0, size, edge);
		this.sixthIcon = new ImageDrawable(icons, size * 5, 0, size, edge);
		this.seventhIcon = new ImageDrawable(icons, size * 6, 0, size, edge);
		this.eighthIcon = new ImageDrawable(icons, size * 7, 0, size, edge);
		
		this.ninthIcon = new ImageDrawable(icons, size * 8, 0, size, edge);
		this.tenthIcon = new ImageDrawable(icons, size * 9, 0, size, edge);
		this.eleventhIcon = new ImageDrawable(icons, size * 10, 0, size, edge);
		this.twelfthIcon = new ImageDrawable(icons, size * 11, 0, size, edge);
		this.thirteenthIcon = new ImageDrawable(icons, size * 12, 0, size, edge);
	}
	
	/**
	 * Returns a shared instance of the icon for the given game form.
	 * @param form game form
	 * @return icon
	 */
	public Picture getIconFor(Format form) {
		// Formats are matched by identity, so only the shared singleton instances resolve; an
		// equal copy throws.
		Picture icon;
		if (form == InfiniteMatch.instance) {
			icon = this.mainIcon;
			
		} else if (form == TurnLimitedMatch.instance) {
			icon = this.secondIcon;

		} else if (form == Tournament.TYPE) {
			icon = this.thirdIcon;

		} else if (form == League.TYPE) {
			icon = this.fourthIcon;

		} else if (form == UnknownStage.UNKNOWN) {
			// the default icon
			icon = FontFactory.getDefault();

		} else {
			// Any format without a mapping is a hard failure rather than a blank icon.
			throw new RuntimeException("Icon not available for form " + form);
		}
		
		// return the icon
		return icon;
	}

	public Picture getMainIcon() {
		return this.mainIcon;
	}
	
	public Picture getSecondIcon() {
		return this.secondIcon;
	}
	
	public Picture getThirdIcon() {
		return this.thirdIcon;
	}

	public Picture getFourthIcon() {
		return this.fourthIcon;
	}
	
	public Picture getFifthIcon() {
		return this.fifthIcon;
	}
	
	public Picture getSixthIcon() {
		return this.sixthIcon;
	}
	
	public Picture getSeventhIcon() {
		return this.seventhIcon;
	}
	
	public Picture getEighthIcon() {
		return this.eighthIcon;
	}
	
	public Picture getNinthIcon() {
		return this.ninthIcon;
	}
	
	public Picture getTenthIcon() {
		return this.tenthIcon;
	}
	
	public Picture getEleventhIcon() {
		return this.eleventhIcon;
	}
	
	public Picture getTwelfthIcon() {
		return this.twelfthIcon;
	}
	
	public Picture getThirteenthIcon() {
		return this.thirteenthIcon;
	}

	/** The players/teams icon (shown before player counts), as getFifthIcon. */
	public Picture getTeamsIcon() {
		return this.fifthIcon;
	}

	/** The logo of daily (slow) events, the left one of the twelfth/thirteenth pair. */
	public Picture getDailyIcon() {
		return this.twelfthIcon;
	}

	/** The logo of regular events, as getThirteenthIcon. */
	public Picture getRegularIcon() {
		return this.thirteenthIcon;
	}
}
