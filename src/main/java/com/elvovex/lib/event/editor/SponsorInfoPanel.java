/*
 * Builds a fixed sponsoring information document once, in the constructor, and exposes it as the
 * panel's root element. The document has a sponsoring section with a why-sponsor text, a numbered
 * benefit list, a bulleted prize list and a closing note, followed by a contact section with a
 * mail link. All texts are translated for the locale that is the default at construction. update
 * ignores its argument, so the content never changes after the panel is built.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.software.release.DescriptorHolder;
import com.elvovex.lib.software.release.SoftwareDescriptor;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.doc.Document;
import com.elvovex.lib.i18n.context.ListType;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.ChoiceButton;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.daemon.Components;

public class SponsorInfoPanel extends SponsorPanelBase {

	/**
	 * Root list. Its only entry is the button that holds the document.
	 */
	private WeightedLinearLayout sponsorTable = Ui.createList(4);

	public SponsorInfoPanel() {
		this(Registry.DEFAULT);
	}
	
	public SponsorInfoPanel(Resolver resolver) {
		super(resolver);
		
		// The descriptor supplies the mail address used in the contact link.
		SoftwareDescriptor info = DescriptorHolder.getDescriptor();
		// Translation happens once, with the default locale of that moment. A later locale change
		// needs a new panel.
		LocaleSettings locale = LocaleSettings.getDefault();
		
		Document doc = Document.create(8);
		// Opens the sponsoring section. Each later add call returns the document, so the calls
		// chain.
		doc.addIcon(Messages.translateIn(locale, "Sponsoring[i18n]: Sponsoring"));
		// The colon after the prizes heading is appended outside the translation, so translations
		// supply only the words.
		doc.addText(Messages.translateIn(locale, "SponsoringWhyETC[i18n]: Interested in sponsoring an event for others to participate? But why sponsor?"))
				.addList(new String[] {
						Messages.translateIn(locale, "SponsorBenefitPromotion[i18n]: {BOLD}Promotion{/BOLD}: we can promote your site or business in-game, via Twitter and Facebook pages. You become an official sponsor."),	
						Messages.translateIn(locale, "SponsorBenefitStreamer[i18n]: {BOLD}LIVE Streaming{/BOLD}: you do LIVE streaming and would like to promote your channel."),
						Messages.translateIn(locale, "SponsorBenefitLeague[i18n]: {BOLD}League Organizer{/BOLD}: you organize leagues and would like players to notice."),
						Messages.translateIn(locale, "SponsorBenefitSupporter[i18n]: {BOLD}Supporter{/BOLD}: you would like to support the game and its players."),
				}, ListType.NUMBER)
				.addText(Messages.translateIn(locale, "Prizesforsponsoring[i18n]: Prizes for sponsoring") + ":")
				.addList(new String[] {
						Messages.translateIn(locale, "SponsoringPrizePhysicalGoodsETC[i18n]: {BOLD}Physical Goods{/BOLD}: e.g. an engraved glass boot."),
						Messages.translateIn(locale, "SponsoringPrizMonetaryETC[i18n]: {BOLD}Monetary Rewards{/BOLD}: e.g. USD 100.-."),
						Messages.translateIn(locale, "SponsoringPrizRewardsETC[i18n]: {BOLD}In-Game Rewards{/BOLD}: e.g. a full game unlock or coins.")
				}, ListType.BULLET)
				.addText(Messages.translateIn(locale, "SponsoringPrizesNoteETC[i18n]: Please note, if you decide to sponsor a prize, we require you to transfer the sponsored amount to us beforehand for safekeeping (exceptions apply). Physical goods have to be shipped internationally. Shipping and handling costs have to be paid by the sponsor. For major events, we expect the sponsored amount to be USD 100.- or higher. Open to negotiation."));
		// Contact section. The mail address is built into a LINK marker outside the translation
		// and substituted for {0}, so translators never handle the address itself.
		doc.addIcon(Messages.translateIn(locale, "ContactUs[i18n]: Contact Us"))
				.addText(Messages.translateIn(locale, "ContactUsForSponsoringETC[i18n]: Contact us below if you are interested in becoming a sponsor. In your message, please include (a) what you would like to sponsor, (b) how much you are willing to spend and (c) your site/art/name etc., if any, that you would like to promote. Also include your in-game username (not the display name)."))
				.addList(new String[] {
						Messages.translateInFormat(locale, "EmailX[i18n]: Email: {0}", "{LINK:mailto:" + info.getMail() + "}" + info.getMail() + "{/LINK}"),
				}, ListType.BULLET)
				.addText(Messages.translateIn(locale, "ThankYouForSupportETC[i18n]: Feel free to contact us for questions or comments at anytime. Thank you for your support.") + "  \u2764");
		// The whole document goes into one ChoiceButton styled by the skin's document style.
		sponsorTable.append2(new ChoiceButton(getSkin().getDocumentStyle(), doc));
	}
	
	/**
	 * The list, not the document, is the element the host places.
	 */
	@Override
	public Element getKey() {
		return sponsorTable;
	}
	
	/**
	 * The content is fixed at construction, so calls through SponsorHost.show change nothing here.
	 */
	@Override
	public void update(Components game) {
		// we currently don't care about any data
	}

}
