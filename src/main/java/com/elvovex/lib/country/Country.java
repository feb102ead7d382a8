/*
 * Holds a fixed table of country and region constants, each built from a two-letter code, a name
 * that may carry per-language variants, a three-letter code and a number. A static block indexes
 * the constants into lookup maps once, at class load. findByCode, and parse, which calls it, picks
 * the two- or three-letter map by input length and upper-cases the input before the lookup. Names
 * are resolved on every call through ExtendedMessage.resolve, using the given locale, the default
 * one, or null for the base form, so getName, toString and the name sort all depend on the default
 * locale at the time of the call. The serializer field writes and reads instances as their code.
 */
package com.elvovex.lib.country;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.i18n.ExtendedMessage;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.TextUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Countries and regions with their two-letter, three-letter and numeric codes and their (localizable) names.
 */

public enum Country {
  
  AD("AD", "Andorra", "AND", 20),
  AE("AE", "United Arab Emirates", "ARE", 784),
  AF("AF", "Afghanistan", "AFG", 4),
  AG("AG", "Antigua and Barbuda", "ATG", 28), 
  AI("AI", "Anguilla", "AIA", 660), 
  AL("AL", "Albania", "ALB", 8), 
  AM("AM", "Armenia", "ARM", 51), 
  AN("AN", "Netherlands Antilles", "ANT", 530), 
  AO("AO", "Angola", "AGO", 24), 
  AQ("AQ", "Antarctica", "ATA", 10), 
  AR("AR", "Argentina", "ARG", 32),
  AS("AS", "American Samoa", "ASM", 16), 
  /**
   * The bracketed name is stored whole and is only resolved by ExtendedMessage.resolve when a name
   * is requested, so adding a language means editing this string.
   */
  AT("AT", "[i18nx]: Austria [de]: Österreich", "AUT", 40),  
  AU("AU", "Australia", "AUS", 36), 
  AW("AW", "Aruba", "ABW", 533),  
  AX("AX", "Åland Islands", "ALA", 248),  
  AZ("AZ", "Azerbaijan", "AZE", 31), 
  BA("BA", "Bosnia and Herzegovina", "BIH", 70), 
  BB("BB", "Barbados", "BRB", 52), 
  BD("BD", "Bangladesh", "BGD", 50), 
  BE("BE", "Belgium", "BEL", 56), 
  BF("BF", "Burkina Faso", "BFA", 854), 
  BG("BG", "Bulgaria", "BGR", 100), 
  BH("BH", "Bahrain", "BHR", 48), 
  BI("BI", "Burundi", "BDI", 108), 
  BJ("BJ", "Benin", "BEN", 204),
  BL("BL", "Saint Barthélemy", "BLM", 652),  
  BM("BM", "Bermuda", "BMU", 60), 
  BN("BN", "Brunei Darussalam", "BRN", 96), 
  BO("BO", "Bolivia", "BOL", 68), 
  BQ("BQ", "Bonaire", "BES", 535),  
  BR("BR", "[i18nx]: Brazil [pt]: Brasil", "BRA", 76), 
  BS("BS", "Bahamas", "BHS", 44), 
  BT("BT", "Bhutan", "BTN", 64), 
  BV("BV", "Bouvet Island", "BVT", 74), 
  BW("BW", "Botswana", "BWA", 72), 
  BY("BY", "Belarus", "BLR", 112), 
  BZ("BZ", "Belize", "BLZ", 84),
  CA("CA", "Canada", "CAN", 124), 
  CC("CC", "Cocos Islands", "CCK", 166), 
  CD("CD", "The Democratic Republic of the Congo", "COD", 180), 
  CF("CF", "Central African Republic", "CAF", 140), 
  CG("CG", "Congo", "COG", 178), 
  CH("CH", "[i18nx]: Switzerland [de]: Schweiz [fr]: Suisse [it]: Svizzera", "CHE", 756), 
  CI("CI", "Côte d'Ivoire", "CIV", 384), 
  CK("CK", "Cook Islands", "COK", 184),
  CL("CL", "Chile", "CHL", 152),
  CM("CM", "Cameroon", "CMR", 120),
  CN("CN", "China", "CHN", 156),
  CO("CO", "Colombia", "COL", 170),
  CR("CR", "Costa Rica", "CRI", 188),
  CU("CU", "Cuba", "CUB", 192),
  CV("CV", "Cape Verde", "CPV", 132),
  CW("CW", "Curaçao", "CUW", 531),  
  CX("CX", "Christmas Island", "CXR", 162), 
  CY("CY", "Cyprus", "CYP", 196), 
  CZ("CZ", "Czech Republic", "CZE", 203),
  DE("DE", "[i18nx]: Germany [de]: Deutschland", "DEU", 276), 
  DJ("DJ", "Djibouti", "DJI", 262), 
  DK("DK", "Denmark", "DNK", 208), 
  DM("DM", "Dominica", "DMA", 212),
  DO("DO", "Dominican Republic", "DOM", 214),
  DZ("DZ", "Algeria", "DZA", 12),
  EC("EC", "Ecuador", "ECU", 218), 
  EE("EE", "Estonia", "EST", 233), 
  EG("EG", "Egypt", "EGY", 818), 
  EH("EH", "Western Sahara", "ESH", 732), 
  ER("ER", "Eritrea", "ERI", 232), 
  ES("ES", "[i18nx]: Spain [es]: España", "ESP", 724),
  ET("ET", "Ethiopia", "ETH", 231), 
  /**
   * EU has no three-letter code and a numeric code of -1, so findByThreeLetterCode never returns
   * it; parse("EU") still finds it through the two-letter map.
   */
  EU("EU", "European Union", null, -1),
  FI("FI", "Finland", "FIN", 246), 
  FJ("FJ", "Fiji", "FJI", 242), 
  FK("FK", "Falkland Islands", "FLK", 238), 
  FM("FM", "Micronesia", "FSM", 583), 
  FO("FO", "Faroe Islands", "FRO", 234), 
  FR("FR", "France", "FRA", 250), 
  GA("GA", "Gabon", "GAB", 266), 
  GB("GB", "United Kingdom", "GBR", 826), 
  GD("GD", "Grenada", "GRD", 308),
  GE("GE", "Georgia", "GEO", 268),
  GF("GF", "French Guiana", "GUF", 254), 
  GG("GG", "Guernsey", "GGY", 831),
  GH("GH", "Ghana", "GHA", 288),
  GI("GI", "Gibraltar", "GIB", 292),
  GL("GL", "Greenland", "GRL", 304),
  GM("GM", "Gambia", "GMB", 270),
  GN("GN", "Guinea", "GIN", 324), 
  GP("GP", "Guadeloupe", "GLP", 312), 
  GQ("GQ", "Equatorial Guinea", "GNQ", 226), 
  GR("GR", "Greece", "GRC", 300),
  GS("GS", "South Georgia and the South Sandwich Islands", "SGS", 239), 
  GT("GT", "Guatemala", "GTM", 320),
  GU("GU", "Guam", "GUM", 316),
  GW("GW", "Guinea-Bissau", "GNB", 624), 
  GY("GY", "Guyana", "GUY", 328), 
  HK("HK", "Hong Kong", "HKG", 344), 
  HM("HM", "Heard Island and McDonald Islands", "HMD", 334), 
  HN("HN", "Honduras", "HND", 340), 
  HR("HR", "Croatia", "HRV", 191), 
  HT("HT", "Haiti", "HTI", 332), 
  HU("HU", "Hungary", "HUN", 348), 
  ID("ID", "Indonesia", "IDN", 360), 
  IE("IE", "Ireland", "IRL", 372), 
  IL("IL", "Israel", "ISR", 376), 
  IM("IM", "Isle of Man", "IMN", 833),
  IN("IN", "India", "IND", 356),
  IO("IO", "British Indian Ocean Territory", "IOT", 86),
  IQ("IQ", "Iraq", "IRQ", 368), 
  IR("IR", "Iran", "IRN", 364), 
  IS("IS", "Iceland", "ISL", 352), 
  IT("IT", "[i18nx]: Italy [it]: Italia", "ITA", 380), 
  JE("JE", "Jersey", "JEY", 832),
  JM("JM", "Jamaica", "JAM", 388), 
  JO("JO", "Jordan", "JOR", 400),
  JP("JP", "[i18nx]: Japan [ja]: 日本", "JPN", 392),
  KE("KE", "Kenya", "KEN", 404),
  KG("KG", "Kyrgyzstan", "KGZ", 417),
  KH("KH", "Cambodia", "KHM", 116),
  KI("KI", "Kiribati", "KIR", 296),
  KM("KM", "Comoros", "COM", 174),
  KN("KN", "Saint Kitts and Nevis", "KNA", 659),
  KP("KP", "North Korea", "PRK", 408), 
  KR("KR", "South Korea", "KOR", 410), 
  KW("KW", "Kuwait", "KWT", 414), 
  KY("KY", "Cayman Islands", "CYM", 136), 
  KZ("KZ", "Kazakhstan", "KAZ", 398), 
  LA("LA", "Laos", "LAO", 418), 
  LB("LB", "Lebanon", "LBN", 422), 
  LC("LC", "Saint Lucia", "LCA", 662), 
  LI("LI", "Liechtenstein", "LIE", 438), 
  LK("LK", "Sri Lanka", "LKA", 144), 
  LR("LR", "Liberia", "LBR", 430), 
  LS("LS", "Lesotho", "LSO", 426), 
  LT("LT", "Lithuania", "LTU", 440), 
  LU("LU", "Luxembourg", "LUX", 442), 
  LV("LV", "Latvia", "LVA", 428), 
  LY("LY", "Libya", "LBY", 434), 
  MA("MA", "Morocco", "MAR", 504), 
  MC("MC", "Monaco", "MCO", 492), 
  MD("MD", "Moldova", "MDA", 498), 
  ME("ME", "Montenegro", "MNE", 499),
  MF("MF", "Saint Martin", "MAF", 663),
  MG("MG", "Madagascar", "MDG", 450), 
  MH("MH", "Marshall Islands", "MHL", 584), 
  MK("MK", "Macedonia", "MKD", 807), 
  ML("ML", "Mali", "MLI", 466), 
  MM("MM", "Myanmar", "MMR", 104), 
  MN("MN", "Mongolia", "MNG", 496), 
  MO("MO", "Macao", "MAC", 446), 
  MP("MP", "Northern Mariana Islands", "MNP", 580), 
  MQ("MQ", "Martinique", "MTQ", 474), 
  MR("MR", "Mauritania", "MRT", 478), 
  MS("MS", "Montserrat", "MSR", 500), 
  MT("MT", "Malta", "MLT", 470),
  MU("MU", "Mauritius", "MUS", 480),
  MV("MV", "Maldives", "MDV", 462), 
  MW("MW", "Malawi", "MWI", 454), 
  MX("MX", "Mexico", "MEX", 484), 
  MY("MY", "Malaysia", "MYS", 458), 
  MZ("MZ", "Mozambique", "MOZ", 508), 
  NA("NA", "Namibia", "NAM", 516), 
  NC("NC", "New Caledonia", "NCL", 540), 
  NE("NE", "Niger", "NER", 562), 
  NF("NF", "Norfolk Island", "NFK", 574), 
  NG("NG", "Nigeria", "NGA", 566), 
  NI("NI", "Nicaragua", "NIC", 558), 
  NL("NL", "Netherlands", "NLD", 528), 
  NO("NO", "Norway", "NOR", 578), 
  NP("NP", "Nepal", "NPL", 524), 
  NR("NR", "Nauru", "NRU", 520), 
  NU("NU", "Niue", "NIU", 570), 
  NZ("NZ", "New Zealand", "NZL", 554), 
  OM("OM", "Oman", "OMN", 512), 
  PA("PA", "Panama", "PAN", 591), 
  PE("PE", "Peru", "PER", 604), 
  PF("PF", "French Polynesia", "PYF", 258), 
  PG("PG", "Papua New Guinea", "PNG", 598), 
  PH("PH", "Philippines", "PHL", 608), 
  PK("PK", "Pakistan", "PAK", 586), 
  PL("PL", "Poland", "POL", 616), 
  PM("PM", "Saint Pierre and Miquelon", "SPM", 666), 
  PN("PN", "Pitcairn", "PCN", 612), 
  PR("PR", "Puerto Rico", "PRI", 630), 
  PS("PS", "Palestine", "PSE", 275),
  PT("PT", "Portugal", "PRT", 620),
  PW("PW", "Palau", "PLW", 585), 
  PY("PY", "Paraguay", "PRY", 600), 
  QA("QA", "Qatar", "QAT", 634), 
  RE("RE", "Réunion", "REU", 638), 
  RO("RO", "Romania", "ROU", 642), 
  RS("RS", "Serbia", "SRB", 688), 
  RU("RU", "Russia", "RUS", 643), 
  RW("RW", "Rwanda", "RWA", 646), 
  SA("SA", "Saudi Arabia", "SAU", 682), 
  SB("SB", "Solomon Islands", "SLB", 90), 
  SC("SC", "Seychelles", "SYC", 690), 
  SD("SD", "Sudan", "SDN", 729), 
  SE("SE", "Sweden", "SWE", 752), 
  SG("SG", "Singapore", "SGP", 702), 
  SH("SH", "Saint Helena, Ascension and Tristan da Cunha", "SHN", 654), 
  SI("SI", "Slovenia", "SVN", 705), 
  SJ("SJ", "Svalbard and Jan Mayen", "SJM", 744), 
  SK("SK", "Slovakia", "SVK", 703), 
  SL("SL", "Sierra Leone", "SLE", 694), 
  SM("SM", "San Marino", "SMR", 674), 
  SN("SN", "Senegal", "SEN", 686),
  SO("SO", "Somalia", "SOM", 706), 
  SR("SR", "Suriname", "SUR", 740), 
  SS("SS", "South Sudan", "SSD", 728),
  ST("ST", "Sao Tome and Principe", "STP", 678), 
  SU("SU", "USSR", "SUN", 810),
  SV("SV", "El Salvador", "SLV", 222), 
  SX("SX", "Sint Maarten", "SXM", 534),
  SY("SY", "Syria", "SYR", 760), 
  SZ("SZ", "Swaziland", "SWZ", 748), 
  TC("TC", "Turks and Caicos Islands", "TCA", 796), 
  TD("TD", "Chad", "TCD", 148), 
  TF("TF", "French Southern Territories", "ATF", 260), 
  TG("TG", "Togo", "TGO", 768), 
  TH("TH", "Thailand", "THA", 764), 
  TJ("TJ", "Tajikistan", "TJK", 762), 
  TK("TK", "Tokelau", "TKL", 772), 
  TL("TL", "Timor-Leste", "TLS", 626), 
  TM("TM", "Turkmenistan", "TKM", 795), 
  TN("TN", "Tunisia", "TUN", 788), 
  TO("TO", "Tonga", "TON", 776), 
  TR("TR", "Turkey", "TUR", 792), 
  TT("TT", "Trinidad and Tobago", "TTO", 780), 
  TV("TV", "Tuvalu", "TUV", 798), 
  TW("TW", "[i18nx]: Taiwan [zh]: 台灣", "TWN", 158), 
  TZ("TZ", "Tanzania", "TZA", 834), 
  UA("UA", "Ukraine", "UKR", 804), 
  UG("UG", "Uganda", "UGA", 800), 
  /**
   * UK has the same name and numeric code as GB but no three-letter code, so parse("GBR") gives GB
   * while parse("UK") gives UK.
   */
  UK("UK", "United Kingdom", null, 826),
  UM("UM", "United States Minor Outlying Islands", "UMI", 581), 
  US("US", "United States", "USA", 840), 
  UY("UY", "Uruguay", "URY", 858), 
  UZ("UZ", "Uzbekistan", "UZB", 860), 
  VA("VA", "Holy See", "VAT", 336), 
  VC("VC", "Saint Vincent and the Grenadines", "VCT", 670), 
  VE("VE", "Venezuela", "VEN", 862), 
  VG("VG", "British Virgin Islands", "VGB", 92), 
  VI("VI", "Virgin Islands, U.S.", "VIR", 850),
  VN("VN", "Viet Nam", "VNM", 704),
  VU("VU", "Vanuatu", "VUT", 548),
  WF("WF", "Wallis and Futuna", "WLF", 876),
  WS("WS", "Samoa", "WSM", 882),
  /**
   * The three-letter entry here is "XXK", so parse("xxk") returns XK; its numeric code is -1, as
   * for EU.
   */
  XK("XK", "Kosovo", "XXK", -1),
  YE("YE", "Yemen", "YEM", 887),
  YT("YT", "Mayotte", "MYT", 175), 
  ZA("ZA", "South Africa", "ZAF", 710), 
  ZM("ZM", "Zambia", "ZMB", 894), 
  ZR("ZR", "Zaire", "ZAR", 180), 
  ZW("ZW", "Zimbabwe", "ZWE", 716);

  /**
   * A single CountrySerializer instance; SERIALIZER below refers to the same object under a second
   * name.
   */
  public static final ObjectSerializer serializer = new CountrySerializer();

  public static final ObjectSerializer SERIALIZER = serializer;

  /**
   * Raw-typed maps written only by the static block below. Their keys are the constant name in
   * upper case (such as "DE"), the three-letter code, and the boxed numeric code.
   */
  private static final Map byTwoLetterCode = new HashMap();
  private static final Map byThreeLetterCode = new HashMap();
  private static final Map byNumericCode = new HashMap();
  
  // index all countries by their codes
  static {
    // Static fields of an enum are initialized after its constants, so values() already holds
    // every constant here. Where a key repeats, put keeps the constant declared later.
    Country[] all = Country.values();
    for (Country country : all) {
      // The key is name(), which is upper case, whereas the code field is stored lower case; the
      // find methods upper-case their input to match these keys.
      byTwoLetterCode.put(country.name(), country);
      byThreeLetterCode.put(country.getAlpha3Code(), country);
      byNumericCode.put(country.getNumericCode(), country);
    }
  }

  /**
   * values() returns a new array on each call; this array is built once, and getCachedValues hands
   * out the same instance every time.
   */
  private static final Country[] cachedValues = values();

  public static Country[] getCachedValues() {
    return cachedValues;
  }
  /**
   * Returns a fresh array sorted by getName, which is the name for the default locale, so the
   * order can change when the default locale changes.
   */
  public static Country[] valuesSortedByName() {
    Country[] all = Country.values();
    Arrays.sort(all, new CountryNameComparator());
    return all;
  }

  /**
   * Builds and sorts a new array on each call, then scans it linearly. The result is the position
   * in valuesSortedByName order, or -1 when country is null, since no constant equals null.
   */
  public static int sortedIndex(Country country) {
    Country[] all = Country.valuesSortedByName();
    for (int i=0; i<all.length; i++) {
      if (all[i].equals(country)) {
        return i;
      }
    }
    return -1; // not found
  }
  
  private final String code;
  private final String name;
  private final String alpha3Code;
  private final int numericCode;
  
  /**
   * Constructs this country.
   * @param name the country/region name.
   */
  Country(String twoLetterCode, String name, String alpha3Code, int numericCode) {
    // Stored lower case, so "DE" is kept as "de"; the lookup maps still use the upper-case name().
    this.code = TextUtil.toLowerCase(twoLetterCode);
    this.name = name;
    this.alpha3Code = alpha3Code;
    this.numericCode = numericCode;
  }

  /**
   * Returns the base country code as a String. The code is in lower-case form (i.e. "uk").
   */
  public String getCode() {
    return getCodeFormatted(false);
  }

  /**
   * Returns the country code as a String.
   * @param upperCase true if code in upper case, false otherwise (i.e. UK).
   * @return the country code.
   */
  public String getCodeFormatted(boolean upperCase) {
    // Upper-cases on each call rather than storing both forms, so getCodeFormatted(true) on DE
    // gives "DE" again.
    return (upperCase ? TextUtil.toUpperCase(code) : code);  
  }

  /**
   * Returns the default country/region name. 
   */
  public String getName() {
    return getLocalizedName(LocaleSettings.getDefault());
  }

  /**
   * Returns the country/region name for a locale.
   */
  public String getLocalizedName(LocaleSettings locale) {
    // The stored name string and the locale go to ExtendedMessage.resolve unchanged; getName,
    // getBaseName, getDisplayName and toString all reach the resolver through this method.
    return ExtendedMessage.resolve(name, locale);
  }

  /**
   * Returns the base country/region name, i.e. the name resolved without a locale.
   */
  public String getBaseName() {
    return getLocalizedName(null);
  }
  
  /**
   * Parses the given two- or three-letter country code.
   * @param s the string to parse.
   * @return the country or null if the parse was not successful.
   */
  public static Country parse(String s) {
    // Behaves the same as findByCode: "de", "DE" and "deu" all give DE, while "GB " with a
    // trailing space gives null, because its length of 3 sends it to the three-letter map, where
    // it is not a key.
    return findByCode(s);
  }
  
  /**
   * Returns the name interpreted for a particular locale.
   * @param locale the locale used.
   * @return the country/region name interpreted for a particular locale.
   */
  public String getDisplayName(LocaleSettings locale) {
    return getLocalizedName(locale);
  }

  /**
   * Returns the country/region name.
   */
  @Override
  public String toString() {
    return getDisplayName(LocaleSettings.getDefault());  // we use locale for display
  }
  
  /**
   * Returns the three-letter country code.
   */
  public String getAlpha3Code() {
    // Null for EU and UK.
    return alpha3Code;
  }

  /**
   * Returns the numeric country code.
   * @return the numeric country code.
   */
  public int getNumericCode() {
    // -1 for EU and XK. Values can repeat, as with 826 for both GB and UK.
    return numericCode;
  }
  
  /**
   * Length decides which index is used: 2 goes to the two-letter map and 3 to the three-letter
   * map. Null, the empty string and any other length return null without any lookup.
   */
  public static Country findByCode(String s) {
    Country country = null;
    if (s != null) {
      switch (s.length()) {
      case 2 :
        country = findByTwoLetterCode(s);
        break;
      case 3 :
        country = findByThreeLetterCode(s);
        break;
      default :
        break;
      }
    }
    return country;
  }
  
  private static Country findByTwoLetterCode(String s) {
    // Upper-casing the input matches the name() keys, so "uk" finds UK and "gb" finds GB.
    return (Country)byTwoLetterCode.get(TextUtil.toUpperCase(s));
  }
  
  private static Country findByThreeLetterCode(String s) {
    // Upper-casing the input matches the stored three-letter codes, so "gbr" finds GB. Because the
    // input here always has length 3, the null codes of EU and UK can never match.
    return (Country)byThreeLetterCode.get(TextUtil.toUpperCase(s));
  }
}
