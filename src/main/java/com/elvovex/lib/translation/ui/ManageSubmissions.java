/*
 * Builds the translation review page. showTranslation stores the LocaleCache; onError adds the
 * page to the given surface, clears the content and, when a cache is set, registers
 * LoadSubmissionsCallback, whose chain ends in addSubmissionRows. That method sorts the entries by
 * user and locale. For each user/locale group it writes a header with approve-all and reject-all
 * buttons. It then writes one row per entry with the default text, the pending text, a diff
 * against the existing value, the extra value and a reject button.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.properties.ObjectUtil;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.country.Country;
import com.elvovex.lib.country.Language;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.diff.MarkupDiffer;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.clan.ui.UserLink;
import com.elvovex.lib.localized.LocalizedValue;
import com.elvovex.lib.domain.cache.DomainCache;
import com.elvovex.lib.domain.cache.LocaleCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Page for approving or rejecting translation submission.
 * 
 * @see MarkupDiffer
 */
public class ManageSubmissions extends TranslationPageBase {

	/**
	 * The comparator has no state. Its user-then-locale order keeps each group contiguous, which
	 * the header logic in addSubmissionRows relies on.
	 */
	private final static Comparator comparator = new SubmissionComparator();
	/**
	 * Holds every rendered row. It is wrapped in a scroll bar inside SubmissionsPanel and cleared
	 * before each load and each redraw.
	 */
	WeightedLinearLayout content = Ui.createLayout(1024);
	SingleSelect page = new SingleSelect(getUi().createText());
	/**
	 * Stays null until showTranslation sets it, and onError starts no load while it is null.
	 */
	LocaleCache session;
	
	public ManageSubmissions() {
		this(Registry.DEFAULT);
	}
	
	public ManageSubmissions(Resolver resolver) {
		super(resolver);

		// page metadata...
		page.setLabel(Messages.translate("ManageSubmissions[i18n]: Manage Submissions"));
		
		// Starts at width 760 and height 0; SubmissionsPanel resets the height from its panel on
		// each draw.
		SubmissionsPanel result = new SubmissionsPanel(this, new ScrollBar(getUi().getScrollSkin(), content), 760, 0);
		page.add(result);
	}
	
	@Override
	public void onError(Surface key) {
		key.add(page);

		// reset layout to get rid of previous content...
		content.removeAll();

		// load submissions again!!!
		if (session != null) {
			// An empty label fills the content while loading runs, and addSubmissionRows removes
			// it when it clears the layout.
			content.addExpanding(new TextLabel());
			session.addListener(new LoadSubmissionsCallback(this));
		}
	}
	
	@Override
	public void showTranslation(LocaleCache session) {
		this.session = session;
	}
	
	/**
	 * Expects the submissions and the users from the same load. When a pending user is missing
	 * from users, the link for that user is built from the server instead.
	 */
	final void addSubmissionRows(DomainCache submissions, KeyedList users) {
		// reset layout to get rid of previous content...
		content.removeAll();

		// we got the result...
		List list = new ArrayList((int)submissions.getEntryCount());
		for (int i = 0; i < submissions.getEntryCount(); i++) {
			list.add(submissions.getEntry(i));
		}
		// and sort it!!!
		Collections.sort(list, comparator);

		// render table with everything for FIRST submission (or user)... 
		Member previousUser = new Member(Suid.fromTimestampDefault(0L));
		LocaleSettings previousLocale = null;		
		for (int i = 0; i < list.size(); i++) {
			// new user or new locale?
			LocalizedValue entry = (LocalizedValue)list.get(i);
			Member pendUser = entry.getPendUser();
			LocaleSettings pendLocale = entry.getLocale();
			// A group starts whenever the user or the locale differs from the previous entry. For
			// example, entries (A,de), (A,de), (A,fr) produce two headers.
			if (!ObjectUtil.equal(previousUser, pendUser) || !pendLocale.equals(previousLocale)) {
				previousUser = pendUser;
				previousLocale = pendLocale;

				// find user...
				Element userKey;
				// Uses the loaded user record when one is found; otherwise it builds a link row
				// for the bare member from the server.
				MailAddress user = (MailAddress)users.find(pendUser);
				if (user != null) {
					userKey = UserLink.onUser(user);
				} else {
					userKey = UserLink.createRow(session.getOwner().getServer(), pendUser, null, false);
				}
				
				// add "approve all" and "reject all" buttons...
				Button2 approvedAll = new Button2(getUi().getButtonSkin(), "Approve ALL");
				approvedAll.setState(ButtonState.ENABLED_HIGHLIGHTED);
				// Both group buttons receive the whole sorted list and filter it by user and
				// locale themselves when clicked.
				approvedAll.setListener(new ApproveAllAction(this, list, pendUser, pendLocale, submissions, users));
				Button2 reject = new Button2(getUi().getButtonSkin(), "Reject");
				reject.setListener(new RejectAllAction(this, list, pendUser, pendLocale, submissions, users));

				// get key and show header with buttons...
				Language lang = entry.getEntryLocale().getLanguage();
				Country country = entry.getEntryLocale().getCountry();
				// The label is the native name of the entry locale's language, or "<null>" when it
				// has none, followed by " [code]" when a country is set.
				String locale = (lang != null ? lang.getNativeName() : "<null>") + (country != null ? " [" + country.getCodeFormatted(true) + "]" : "");
				Element translateFrom = new TextLine(getUi().getTextSkin(), locale);
				// show "user-text" with border if language is OK or in a different color if not...
				if (lang != pendLocale.getLanguage()) {
					// render "odd" languages with others color unless marked as ok...
					boolean odd = true;
					// A differing language still counts as normal for the listed language and
					// country pairs. Any other pair, or a missing country, is drawn in a different
					// color.
					if (country != null) {
						if ((lang == Language.TG && country == Country.PH) ||
							(lang == Language.FR && country == Country.FR) || (lang == Language.FR && country == Country.CH) || 
							(lang == Language.DE && country == Country.DE) || (lang == Language.DE && country == Country.CH) || (lang == Language.DE && country == Country.AT) ||
							(lang == Language.IT && country == Country.IT) || (lang == Language.IT && country == Country.CH) ||
							(lang == Language.PT && country == Country.PT) || (lang == Language.PT && country == Country.BR) ||
							(lang == Language.ES && country == Country.ES) || (lang == Language.NL && country == Country.NL) || (lang == Language.DA && country == Country.DK) ||
							(lang == Language.SV && country == Country.SE) || (lang == Language.FI && country == Country.FI) || (lang == Language.TR && country == Country.TR) || (lang == Language.RO && country == Country.RO) || 
							(lang == Language.HE && country == Country.IL) || (lang == Language.ID && country == Country.ID) || (lang == Language.TH && country == Country.TH) ||
							(lang == Language.KO && country == Country.KR) || (lang == Language.JA && country == Country.JP) || (lang == Language.ZH && country == Country.CN) || (lang == Language.ZH && country == Country.HK) || (lang == Language.ZH && country == Country.TW) ||
							(lang == Language.ET && country == Country.EE) || (lang == Language.UK && country == Country.UA)) {
							odd = false;
						}
					}
					// Odd labels get their label skin's color changed and stay unboxed; the others
					// are boxed like matching languages.
					if (odd) {
						((LabelSkin)((TextLine)translateFrom).getCore()).setColor(-40960);
					} else {
						translateFrom = Ui.boxed(translateFrom);
					}
				} else {
					translateFrom = Ui.boxed(translateFrom);					
				}
										
				// add a visual separator to the previous group...
				if (i != 0) {
					content.append2(new OrientedBox(getUi().getOrientedBoxSkin(), Orientation.HORIZONTAL));
				}

				// show header row and (potential buttons)...								
				content.append2(Ui.createTable(536870912, Ui.createGrid("......-..",
												Ui.createGap(8),
												Ui.fixedWidth(Ui.createGrid(".-", 
																				Ui.cell(Ui.boxed(new TextLine(getUi().getTextSkin(), "User: "))),
																				Ui.cell(userKey)
															), 160),
												Ui.cell(new TextLine(getUi().getTextSkin(), pendLocale.getDescription())),
												Ui.createGap(16),
												Ui.cell(Ui.boxed(new TextLine(getUi().getTextSkin(), "User's: "))),
												Ui.cell(translateFrom),
												Ui.createSpacer(0),
												Ui.sized(approvedAll, 165),
												Ui.sized(reject, 80))));
				content.append2(Ui.boxed(new OrientedBox(getUi().getOrientedBoxSkin(), Orientation.HORIZONTAL)));
				
				// column headers...
				content.append2(Ui.createGrid("..---.", Ui.createGap(8),
												Ui.fixedWidth(Ui.boxed(new SimpleTextLine(getUi().getSimpleTextSkin(), "Original")), 160),
												Ui.boxed(new SimpleTextLine(getUi().getSimpleTextSkin(), "Translation")),
												Ui.boxed(new SimpleTextLine(getUi().getSimpleTextSkin(), "Translation/Existing")),												
												Ui.boxed(new SimpleTextLine(getUi().getSimpleTextSkin(), "Translation >> Original")),
												Ui.createGap(80)));
			}

			// translation
			TextLine translation = new TextLine(getUi().getTextSkin(), entry.getPendValue());
			
			// existing value with the differences to the translation marked...
			TextLine translationOld = new TextLine(getUi().getTextSkin());
			// Without an existing value the middle column stays empty. Otherwise MarkupDiffer
			// marks the changes from the old value to the pending one, and StringDecorated turns
			// that markup into styled text.
			if (entry.getValue() != null) {
				String old = entry.getValue();
				String now = entry.getPendValue();
				String markup = MarkupDiffer.diff(old, now).getResult();
				CharSequence result = StringDecorated.parse(markup);
				translationOld.setText(result);
			}
			
			// default value...
			TextLine original = new TextLine(getUi().getTextSkin(), entry.getDefaultValue());
			
			TextLine async = new TextLine(getUi().getTextSkin(), entry.getExtra());
			
			// add reject button...
			Button2 reject = new Button2(getUi().getButtonSkin(), "Reject");
			// This reject button acts on this single entry, unlike the group buttons, which act on
			// a whole user/locale group.
			reject.setListener(new RejectTranslationRequest(this, submissions, users, entry));

			// separator...
			content.append2(Ui.boxed(new OrientedBox(getUi().getOrientedBoxSkin(), Orientation.HORIZONTAL)));

			// render context value including "reject" button...
			content.append2(Ui.createGrid("..---.", Ui.createGap(8),
											Ui.fixedWidth(Ui.padded(Ui.fill(Ui.boxed(original)), 5), 160),
											Ui.padded(Ui.fill(translation), 5),
											Ui.padded(Ui.fill(Ui.boxed(translationOld)), 5),
											Ui.padded(Ui.fill(Ui.boxed(async)), 5),
											Ui.fixed(reject, 80)));

			// closing separator after the last entry...
			if (i >= (list.size() - 1)) {
				// i >= size - 1 holds only for the final loop pass, so the closing separator is
				// added once, after the last entry.
				content.append2(new OrientedBox(getUi().getOrientedBoxSkin(), Orientation.HORIZONTAL));
			}		
		}
	}

}
