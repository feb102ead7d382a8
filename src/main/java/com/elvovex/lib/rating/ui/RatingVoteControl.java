/*
 * Shows the star bar inside a clickable vote-count label and, where no hardware keyboard is
 * attached, a text link that opens a star menu. update stores the stats and the member's rating,
 * enables or disables voting and refreshes the label. StarBar and the menu both call applyVote,
 * which changes the local stats and rating at once, then sends the vote through a session of the
 * Vote given to setVote. StarBar reads and writes stats, rating, hoverStar and pressed directly
 * while handling input and drawing.
 */
package com.elvovex.lib.rating.ui;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.text.layout.TextFieldParams;
import com.elvovex.lib.text.layout.TextFieldView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.layout.BaseLayout;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.pane.Panel;
import com.elvovex.lib.text.editor.field.ClickableLabel;
import com.elvovex.lib.text.editor.field.LinkButton;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.rating.model.Rating;
import com.elvovex.lib.rating.model.RatingId;
import com.elvovex.lib.rating.model.RatingStats;
import com.elvovex.lib.rating.model.StarRating;
import com.elvovex.lib.vote.Vote;

/**
 * {@link RatingVoteControl} interacts with the rating/vote service and allows the users to send their vote & rating.
 * The {@link RatingVoteControl} shows as a series of rating stars and allows a user to (re-)vote. 
 * 
 */
public class RatingVoteControl extends RatingControlBase {

	/**
	 * Supplies the member and the remote session in applyVote, so it must be set before any vote
	 * is applied.
	 */
	private Vote type;
	
	RatingStats stats;
	Rating rating;
	/**
	 * Star under the pointer, or null; written by StarBar and drawn there as selected stars.
	 */
	StarRating hoverStar = null;
	/**
	 * Pointer state from the previous event, which StarBar compares against to detect a release.
	 */
	boolean pressed = false;

	/**
	 * Root element returned by getKey; it holds the star bar and, on touch screens, the vote menu.
	 */
	private WeightedLinearLayout view = Ui.createWeightedLayout(4);

	private BaseLayout starBar;
	
	private ClickableLabel barEnabler;
	
	private Element starMenu;
	
	public RatingVoteControl(Resolver resolver, RatingIcons icons) {
        super(resolver);
        
        this.starBar = new StarBar(this, icons);
        // The label's text is set by refreshLabel to the rating summary.
        this.barEnabler = new ClickableLabel(this.getContext().getScheduler(), starBar);
        view.add(barEnabler);
            
        // add vote menu, if necessary
        Panel screen = Ui.getScreen();
        // The text vote menu is added only when no hardware keyboard is attached (touch screens).
        // Otherwise starMenu stays null, so callers must check for null.
        if (!screen.getHorizontalBar().isHardwareAttached()) {
    		// provide a vote menu on touch screens
    		ViewSpecParser context = (ViewSpecParser)AppContextHolder.getContext();
    		
    		LinkButton link = new LinkButton(new TextFieldView(new TextFieldParams(Insets.none(), 
    				context.getLabelStyle(), context.getNormalFont(), 
    				0xFF808080, 0xFF808080,
    				0xFF009FDB, 0xFF009FDB,
    				0xFFF26522, 0xFFF26522,
    				0xFF808080,
    				Alignment.POPULAR, Alignment.CENTRED)));
    		// Label text is the translated word for vote followed by an ellipsis.
    		link.setText((CharSequence)(Messages.translate("Vote[i18n]: Vote") + "...")); //i18n		
    		// Activating the link opens the star menu through VoteMenuListener.
    		link.setListener(new VoteMenuListener(this, link)); 
    		
    		// add to layout
    		starMenu = Ui.createPadding(Ui.createFrame(link), 3);
    		view.add(starMenu);
        }
        else {
        	this.starMenu = null;
        }
	}
	
	public RatingVoteControl(RatingIcons icons) {
		this(Registry.DEFAULT, icons);
	}
	
	@Override
	public Element getKey() {
		return view;
	}

	@Override
	public void setVote(Vote type) {
		this.type = type;
	}

	@Override
	public void update(RatingStats stats, Rating rating, boolean votingAllowed) {
		this.stats = stats;
		this.rating = rating;
		if (votingAllowed) {
			// While disabled, StarBar declines focus and input and clears its hover and press
			// state.
			starBar.setState(ButtonState.ENABLED); 
			if (starMenu != null) { 
				starMenu.setVisibility(Visibility.VISIBLE);
			}
		}
		else {
			starBar.setState(ButtonState.DISABLED); 
			if (starMenu != null) { 
				starMenu.setVisibility(Visibility.INVISIBLE_GONE);
			}
		}
		// Leaves the label unchanged when stats is null.
		this.refreshLabel();
	}
		
	void applyVote(StarRating stars) {
		// Without stats there is neither a rated key nor counts to update, so the vote is dropped.
		if (stats != null) {
            // Re-vote: moves the member's vote to the new level. Going from 2 to 4 stars, for
            // example, lowers the 2-star count and raises the 4-star count, so the total stays the
            // same; the change is sent through revoke.
            if (rating != null && rating.getStars() != null) {
                    stats.decrement(rating.getStars());
                    rating.setStars(stars);
                    stats.increment(rating.getStars());
                    // Listener.NOOP receives the remote outcome, and the local change made above
                    // stays in place either way.
                    type.createSession(stats.getRatedKey()).revoke(Listener.NOOP, stars);
            }
            else {
                    // First vote: creates a rating for the rated key and the Vote's member, adds
                    // one to that star's count and sends it through request.
                    rating = new Rating(new RatingId(stats.getRatedKey(), type.getMember()));
                    rating.setStars(stars);
                    stats.increment(stars);
                    type.createSession(stats.getRatedKey()).request(Listener.NOOP, stars);
                    
            }
            this.refreshLabel();
		}
	}	

	/**
	 * Builds the translated, pluralised label from the percentage text and the total vote count.
	 */
	private void refreshLabel() {
    	if (stats !=  null) {
    		// finally update label
    		barEnabler.setText(Messages.translateFormat("StarRatingXYVotes[i18n]: Star Rating: {0} ({1, plural, one{# Vote}, other{# Votes}})", //i18n
    				stats.getPercentText(), Long.valueOf(stats.getTotalCount())));
    	}
		
	}
	
}
