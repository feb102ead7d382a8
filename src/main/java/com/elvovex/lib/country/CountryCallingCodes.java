/*
 * Builds a fixed table from countries to international calling-code strings once, in the static
 * block below, and answers reverse lookups from a phone number. Each register call parses a
 * two-letter code into a Country, stores the code string in codesByCountry and appends it to
 * allCodes. countryOf walks codesByCountry in index order and returns the first country whose code
 * is a plain string prefix of the number. Where codes overlap, such as "+1" and "+1-268", the
 * result depends on the order in which the map holds its keys.
 */
package com.elvovex.lib.country;

import com.elvovex.lib.boot.log.Log2;

/**
 * Calling codes by country.
 */
public final class CountryCallingCodes {

	/**
	 * Keyed by Country with the code string as value, and sized to the number of cached Country
	 * values. Its index order (keyAt) is the order countryOf tries entries.
	 */
	private static com.elvovex.lib.properties.ObjectMap codesByCountry = new com.elvovex.lib.properties.ObjectMap(Country.getCachedValues().length);
	/**
	 * Gets every code passed to register, in call order and with repeats, so it can hold more
	 * entries than codesByCountry has keys. That is why its capacity is the country count plus 20.
	 */
	private static com.elvovex.lib.properties.ObjectList allCodes = new com.elvovex.lib.properties.ObjectList(Country.getCachedValues().length + 20);

	static {
		// Both collections are initialised above this block, so they already exist when the first
		// register runs. Moved below it, they would still be null during these calls.
		register("AF", "+93");
		register("AL", "+355");
		register("DZ", "+213");
		register("AD", "+376");
		register("AO", "+244");
		register("AG", "+1-268");
		register("AR", "+54");
		register("AM", "+374");
		register("AU", "+61");
		register("AT", "+43");
		register("AZ", "+994");
		register("BS", "+1-242");
		register("BH", "+973");
		register("BD", "+880");
		register("BB", "+1-246");
		register("BY", "+375");
		register("BE", "+32");
		register("BZ", "+501");
		register("BJ", "+229");
		register("BT", "+975");
		register("BO", "+591");
		register("BA", "+387");
		register("BW", "+267");
		register("BR", "+55");
		register("BN", "+673");
		register("BG", "+359");
		register("BF", "+226");
		register("BI", "+257");
		register("KH", "+855");
		register("CM", "+237");
		register("CV", "+238");
		register("CF", "+236");
		register("TD", "+235");
		register("CL", "+56");
		register("CN", "+86");
		register("CO", "+57");
		register("KM", "+269");
		register("CD", "+243");
		register("CG", "+242");
		register("CR", "+506");
		register("CI", "+225");
		register("HR", "+385");
		register("CU", "+53");
		register("CY", "+357");
		register("CZ", "+420");
		register("DK", "+45");
		register("DJ", "+253");
		register("DM", "+1-767");
		register("EC", "+593");
		register("EG", "+20");
		register("SV", "+503");
		register("GQ", "+240");
		register("ER", "+291");
		register("EE", "+372");
		register("ET", "+251");
		register("FJ", "+679");
		register("FI", "+358");
		register("FR", "+33");
		register("GA", "+241");
		register("GM", "+220");
		register("GE", "+995");
		register("DE", "+49");
		register("GH", "+233");
		register("GR", "+30");
		register("GD", "+1-473");
		register("GT", "+502");
		register("GN", "+224");
		register("GW", "+245");
		register("GY", "+592");
		register("HT", "+509");
		register("HN", "+504");
		register("HU", "+36");
		register("IS", "+354");
		register("IN", "+91");
		register("ID", "+62");
		register("IR", "+98");
		register("IQ", "+964");
		register("IE", "+353");
		register("IL", "+972");
		register("IT", "+39");
		register("JM", "+1-876");
		register("JP", "+81");
		register("JO", "+962");
		register("KE", "+254");
		register("KI", "+686");
		register("KP", "+850");
		register("KR", "+82");
		register("KW", "+965");
		register("KG", "+996");
		register("LA", "+856");
		register("LV", "+371");
		register("LB", "+961");
		register("LS", "+266");
		register("LR", "+231");
		register("LY", "+218");
		register("LI", "+423");
		register("LT", "+370");
		register("LU", "+352");
		register("MK", "+389");
		register("MG", "+261");
		register("MW", "+265");
		register("MY", "+60");
		register("MV", "+960");
		register("ML", "+223");
		register("MT", "+356");
		register("MH", "+692");
		register("MR", "+222");
		register("MU", "+230");
		register("MX", "+52");
		register("FM", "+691");
		register("MD", "+373");
		register("MC", "+377");
		register("MN", "+976");
		register("ME", "+382");
		register("MA", "+212");
		register("MZ", "+258");
		register("MM", "+95");
		register("NA", "+264");
		register("NR", "+674");
		register("NP", "+977");
		register("NL", "+31");
		register("NZ", "+64");
		register("NI", "+505");
		register("NE", "+227");
		register("NG", "+234");
		register("NO", "+47");
		register("OM", "+968");
		register("PK", "+92");
		register("PW", "+680");
		register("PA", "+507");
		register("PG", "+675");
		register("PY", "+595");
		register("PE", "+51");
		register("PH", "+63");
		register("PL", "+48");
		register("PT", "+351");
		register("QA", "+974");
		register("RO", "+40");
		register("RW", "+250");
		register("KN", "+1-869");
		register("LC", "+1-758");
		register("VC", "+1-784");
		register("WS", "+685");
		register("SM", "+378");
		register("ST", "+239");
		register("SA", "+966");
		register("SN", "+221");
		register("RS", "+381");
		register("SC", "+248");
		register("SL", "+232");
		register("SG", "+65");
		register("SK", "+421");
		register("SI", "+386");
		register("SB", "+677");
		register("SO", "+252");
		register("ZA", "+27");
		register("ES", "+34");
		register("LK", "+94");
		register("SD", "+249");
		register("SR", "+597");
		register("SZ", "+268");
		register("SE", "+46");
		register("CH", "+41");
		register("SY", "+963");
		register("TJ", "+992");
		register("TZ", "+255");
		register("TH", "+66");
		register("TL", "+670");
		register("TG", "+228");
		register("TO", "+676");
		register("TT", "+1-868");
		register("TN", "+216");
		register("TR", "+90");
		register("TM", "+993");
		register("TV", "+688");
		register("UG", "+256");
		register("UA", "+380");
		register("AE", "+971");
		register("GB", "+44");
		// GB and UK both map to "+44", as do GG, IM, JE and GS further down. A "+44…" number
		// returns whichever of these keys comes first in the map, not necessarily GB.
		register("UK", "+44");
		register("UY", "+598");
		register("UZ", "+998");
		register("VU", "+678");
		register("VA", "+379");
		register("VE", "+58");
		register("VN", "+84");
		register("YE", "+967");
		register("ZM", "+260");
		register("ZW", "+263");
		register("GE", "+995");
		register("TW", "+886");

		// variations
		register("AZ", "+374-97");
		// Several countries here were registered earlier. What the map keeps for a repeated key is
		// decided by ObjectMap.put, while allCodes receives every copy.
		register("CY", "+90-392");
		register("MD", "+373-533");
		register("SO", "+252");
		register("GE", "+995");
		register("AZ", "+994");
		register("MD", "+373");

		// other
		register("CX", "+61");
		register("CC", "+61");
		register("NF", "+672");
		register("NC", "+687");
		register("PF", "+689");
		register("YT", "+262");
		register("GP", "+590");
		register("GP", "+590");
		register("PM", "+508");
		register("WF", "+681");
		register("CK", "+682");
		register("NU", "+683");
		register("TK", "+690");

		// territories/crown dependencies
		register("GG", "+44");
		register("IM", "+44");
		register("JE", "+44");
		register("AI", "+1-264");
		register("BM", "+1-441");
		register("IO", "+246");
		register("CY", "+357");
		register("VG", "+1-284");
		register("KY", "+1-345");
		register("FK", "+500");
		register("GI", "+350");
		register("MS", "+1-664");
		register("SH", "+290");
		register("TC", "+1-649");

		// island territories
		register("MP", "+1-670");
		register("AS", "+1-684");
		register("GU", "+1-671");
		register("VI", "+1-340");
		register("HK", "+852");
		register("MO", "+853");
		register("FO", "+298");
		register("GL", "+299");
		register("GF", "+594");
		register("GP", "+590");
		register("MQ", "+596");
		register("RE", "+262");
		
		register("AX", "+358-18");
		register("AW", "+297");
		register("AN", "+599");
		
		register("SJ", "+47");
		register("AC", "+247");
		register("TA", "+290");
		register("CS", "+381");
		
		register("PS", "+970");
		
		register("EH", "+212"); 
		
		register("DO", "+1-809");
			
		// countries sharing "+1" -> ambiguous
		register("US", "+1");
		register("CA", "+1");
		register("PR", "+1");
		
		// countries sharing "+7" -> ambiguous
		register("RU", "+7");
		register("KZ", "+7");

		// no calling code
		register(Country.AQ.getCode(), "+000");
		register(Country.EU.getCode(), "+000");
		register(Country.SU.getCode(), "+000");

		register(Country.BL.getCode(), "+590");
		register(Country.BQ.getCode(), "+599");
		register(Country.BV.getCode(), "+47");
		register(Country.CV.getCode(), "+238");
		// "+5999" starts with BQ's "+599". A number beginning "+5999" matches BQ or CW, whichever
		// comes first in the map.
		register(Country.CW.getCode(), "+5999");
		register(Country.GS.getCode(), "+44");
		register(Country.HM.getCode(), "+61");
		register(Country.MF.getCode(), "+33");
		register(Country.PN.getCode(), "+649");
		register(Country.SS.getCode(), "+211");
		// Written without a hyphen, unlike the "+1-xxx" entries. "+1721…" can match this entry,
		// but "+1-721…" cannot.
		register(Country.SX.getCode(), "+1721");
		register(Country.TF.getCode(), "+33");
		register(Country.UM.getCode(), "+1");
		register(Country.XK.getCode(), "+383");
		register(Country.ZR.getCode(), "+243");
	}
	
	/**
	 * Converts the two-letter code with Country.parse before storing, so the map is keyed by
	 * Country objects, not strings. It is called only from the static block here.
	 */
	private static void register(String code, String phoneCode) {
		codesByCountry.put(Country.parse(code), phoneCode);
		allCodes.add(phoneCode);
	}
	
	/**
	 * Returns the country of the first registered calling code the number starts with, or null if none matches.
	 */
	public static Country countryOf(String phoneNumber) {
		// Linear scan with the first prefix match winning. Matching is exact text: "+1268…" does
		// not match "+1-268" but does match "+1". A null phoneNumber throws at startsWith, and no
		// match returns null.
		for (int i = 0; i < codesByCountry.size(); i++) {
			Country country = (Country) codesByCountry.keyAt(i);
			String phoneCode = (String) codesByCountry.get(country);
			if (phoneNumber.startsWith(phoneCode)) {
				// detect ambiguous cases
				if (country == Country.US) {
					Log2.debug("Cannot accurately detect country for " + phoneNumber);
				} else if (country == Country.RU) {
					Log2.debug("Cannot accurately detect country for " + phoneNumber);
				}
				
				return country;
			} 
		}

		return null;
	}

}
