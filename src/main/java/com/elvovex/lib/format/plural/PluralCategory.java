/*
 * Names the plural categories and picks one for a number by mapping the locale's language to a
 * rule object that does the actual classification. Each constant's label is what toString returns,
 * so callers such as CardinalFormatter use it directly as the key searched for in pattern text.
 * Missing settings, a missing language or an unlisted language all fall back to OTHER.
 */
package com.elvovex.lib.format.plural;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.country.Language;

public enum PluralCategory {
	
	/** The default = everything. */
	OTHER("other"),
	ZERO("zero"),
	ONE("one"),
	TWO("two"),
	FEW("few"),
	MANY("many");

	/** The default rule OTHER. */
	public static final PluralCategory DEFAULT = OTHER;
	
	private static final PluralCategory[] VALUES = values();
	
	/**
	 * Lowercase key as written in patterns, e.g. ONE gives "one".
	 */
	private String label;
	
	private PluralCategory(String label) {
		this.label = label;
	}
	
	/**
	 * Returns OTHER without calling a rule when the settings or the language are null; otherwise
	 * the number string and type go unchanged to the rule chosen by language.
	 */
	public static PluralCategory resolve(LocaleSettings localeSettings, String number, NumberType numberType) {
		PluralCategory category;
		
		// default in case we are missing something
		if (localeSettings != null) {
			Language language = localeSettings.getLanguage();
			if (language != null) {
				PluralParser rule;
				
				// Each case only chooses a shared rule instance, so languages grouped together get
				// the same category for every number.
				switch (language) {
					
				// no plural
				case AZ:
				case BM:
				case FA:
				case IG:
				case HU:
				case JA:
				case KO:
				case MY:
				case SG:
				case TO:
				case TR:
				case VI:
				case WO:
				case YO:
				case ZH:
				case BO:
				case DZ:
				case ID:
				case JV:
				case KA:
				case KM:
				case KN:
				case MS:
				case TH:
					rule = NoPluralRule.INSTANCE; break;
					
					// zero and one use ONE
				case AM:
				case AK:
				case BH:
				case TL:
				case HI:
				case LN:
				case MG:
				case TI:
				case WA:
					// ZeroOneRule's selectNumber gives ONE for counts 0 and 1 and OTHER for any
					// other count.
					rule = ZeroOneRule.INSTANCE; break;
					
				case AF:
				case BG:
				case BN:
				case CA:
				case DA:
				case DE:
				case EL:
				case EN:
				case EO:
				case ES:
				case ET:
				case EU:
				case FI:
				case FO:
				case FY:
				case GL:
				case GU:
				case HA:
				case HE:
				case IS:
				case IT:
				case KU:
				case LB:
				case ML:
				case MN:
				case MR:
				case NB:
				case NE:
				case NL:
				case NN:
				case OM:
				case OR:
				case PA:
				case PS:
				case PT:
				case RM:
				case SO:
				case SQ:
				case SV:
				case SW:
				case TA:
				case TE:
				case TK:
				case UR:
				case ZU:
					rule = GermanicRule.INSTANCE; break;
					
					// uses slavic rule
				case HR:
				case RU:
				case SR:
				case UK:
				case BE:
				case BS:
					rule = SlavicPluralRule.INSTANCE; break;
					
					// special
				case AR: rule = ArabicPluralRule.INSTANCE; break;
				case CS:
				case SK: rule = CzechSlovakRule.INSTANCE; break;
				case CY: rule = WelshRule.INSTANCE; break;
				case BR: rule = ExactPluralRule.INSTANCE; break;
				case FF:
				case FR: rule = FrenchRule.INSTANCE; break;
				case GA:
				case SE: rule = TwoFormRule.INSTANCE; break;
				case LT: rule = LithuanianRule.INSTANCE; break;
				case LV: rule = LatvianRule.INSTANCE; break;
				case MK: rule = MacedonianRule.INSTANCE; break;
				case MT: rule = MalteseRule.INSTANCE; break;
				case PL: rule = PolishRule.INSTANCE; break;
				case RO: rule = RomanianRule.INSTANCE; break;
				case SL: rule = SlovenianRule.INSTANCE; break;
				// Unlisted languages log a warning and return at once, so no rule runs.
				default:
					Log2.warn("No plural rule defined for " + language);
					return PluralCategory.DEFAULT; // plural rule not defined
				}
				
				category = rule.parse(number, numberType);
			} else {
				// default
				category = PluralCategory.DEFAULT; // no language
			}
		} else {
			// default
			category = PluralCategory.DEFAULT; // no settings
		}

		return category;
	}
	
	@Override
	public String toString() {
		return this.label;
	}
	
}
