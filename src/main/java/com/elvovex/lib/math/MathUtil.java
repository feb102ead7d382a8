/*
 * Gathers numeric helpers: table-based sine, cosine and arctangent, a fixed-point cosine scaled to
 * an integer radius, integer roots and powers, rounding and flooring by offset, modulo, absolute
 * value, min, max and clamping, plus random numbers drawn from one shared seeded generator. The
 * sine and arctangent tables are filled once by the static initializer when the class loads, so
 * the fast trig methods only index into them. Several public methods are thin aliases that forward
 * to another method here, such as scale, dampen and clampToInt to the integer roots, and round and
 * roundInt to roundHalfUp.
 */
package com.elvovex.lib.math;

import com.elvovex.lib.math.random.SeededRandom;

/**
 * Miscellaneous mathematics utility including some fast math routines.
 * 
 */
public final class MathUtil {
  
  // internals >>
  
  // sin(t) table
  private static final int sinTableSize = 360 * 4;
  /**
   * Holds sin at sinTableSize equal steps over one full turn, a quarter degree apart; sin and cos
   * read it by truncated index, so results move in those steps.
   */
  private static final float[] sinTable = new float[sinTableSize];
  
  // fixed point sin(t) table
  private static final int[] sinFixedTable = {0, 37478757, 74946098, 112390610, 149800886, 187165532, 224473165, 261712422,
    298871958, 335940455, 372906621, 409759197, 446486956, 483078710, 519523314, 555809666, 591926714,
    627863454, 663608942, 699152287, 734482664, 769589311, 804461533, 839088708, 873460289, 907565806,
    941394869, 974937174, 1008182503, 1041120731, 1073741823, 1106035843, 1137992954, 1169603421, 1200857615,
    1231746017, 1262259217, 1292387920, 1322122950, 1351455248, 1380375880, 1408876036, 1436947034, 1464580325,
    1491767490, 1518500249, 1544770457, 1570570114, 1595891360, 1620726481, 1645067914, 1668908243, 1692240207,
    1715056697, 1737350765, 1759115619, 1780344629, 1801031329, 1821169418, 1840752761, 1859775392, 1878231518,
    1896115516, 1913421940, 1930145516, 1946281151, 1961823931, 1976769119, 1991112165, 2004848699, 2017974536,
    2030485679, 2042378316, 2053648824, 2064293772, 2074309916, 2083694204, 2092443780, 2100555976, 2108028323,
    2114858545, 2121044559, 2126584483, 2131476629, 2135719506, 2139311823, 2142252484, 2144540595, 2146175457,
    2147156574, Integer.MAX_VALUE, 2147156574, 2146175457, 2144540595, 2142252484, 2139311823, 2135719506,
    2131476629, 2126584483, 2121044559, 2114858545, 2108028323, 2100555976, 2092443780, 2083694204, 2074309916,
    2064293772, 2053648824, 2042378316, 2030485679, 2017974536, 2004848699, 1991112165, 1976769119, 1961823931,
    1946281151, 1930145516, 1913421940, 1896115516, 1878231518, 1859775392, 1840752761, 1821169418, 1801031329,
    1780344629, 1759115619, 1737350765, 1715056697, 1692240207, 1668908243, 1645067914, 1620726481, 1595891360,
    1570570114, 1544770457, 1518500249, 1491767490, 1464580325, 1436947034, 1408876036, 1380375880, 1351455248,
    1322122950, 1292387920, 1262259217, 1231746017, 1200857615, 1169603421, 1137992954, 1106035843, 1073741823,
    1041120731, 1008182503, 974937174, 941394869, 907565806, 873460289, 839088708, 804461533, 769589311,
    734482664, 699152287, 663608942, 627863454, 591926714, 555809666, 519523314, 483078710, 446486956,
    409759197, 372906621, 335940455, 298871958, 261712422, 224473165, 187165532, 149800886, 112390610, 74946098,
    37478757, 0, -37478757, -74946098, -112390610, -149800886, -187165532, -224473165, -261712422, -298871958,
    -335940455, -372906621, -409759197, -446486956, -483078710, -519523314, -555809666, -591926714, -627863454,
    -663608942, -699152287, -734482664, -769589311, -804461533, -839088708, -873460289, -907565806, -941394869,
    -974937174, -1008182503, -1041120731, -1073741823, -1106035843, -1137992954, -1169603421, -1200857615,
    -1231746017, -1262259217, -1292387920, -1322122950, -1351455248, -1380375880, -1408876036, -1436947034,
    -1464580325, -1491767490, -1518500249, -1544770457, -1570570114, -1595891360, -1620726481, -1645067914,
    -1668908243, -1692240207, -1715056697, -1737350765, -1759115619, -1780344629, -1801031329, -1821169418,
    -1840752761, -1859775392, -1878231518, -1896115516, -1913421940, -1930145516, -1946281151, -1961823931,
    -1976769119, -1991112165, -2004848699, -2017974536, -2030485679, -2042378316, -2053648824, -2064293772,
    -2074309916, -2083694204, -2092443780, -2100555976, -2108028323, -2114858545, -2121044559, -2126584483,
    -2131476629, -2135719506, -2139311823, -2142252484, -2144540595, -2146175457, -2147156574, -2147483647,
    -2147156574, -2146175457, -2144540595, -2142252484, -2139311823, -2135719506, -2131476629, -2126584483,
    -2121044559, -2114858545, -2108028323, -2100555976, -2092443780, -2083694204, -2074309916, -2064293772,
    -2053648824, -2042378316, -2030485679, -2017974536, -2004848699, -1991112165, -1976769119, -1961823931,
    -1946281151, -1930145516, -1913421940, -1896115516, -1878231518, -1859775392, -1840752761, -1821169418,
    -1801031329, -1780344629, -1759115619, -1737350765, -1715056697, -1692240207, -1668908243, -1645067914,
    -1620726481, -1595891360, -1570570114, -1544770457, -1518500249, -1491767490, -1464580325, -1436947034,
    -1408876036, -1380375880, -1351455248, -1322122950, -1292387920, -1262259217, -1231746017, -1200857615,
    -1169603421, -1137992954, -1106035843, -1073741823, -1041120731, -1008182503, -974937174, -941394869,
    -907565806, -873460289, -839088708, -804461533, -769589311, -734482664, -699152287, -663608942, -627863454,
    -591926714, -555809666, -519523314, -483078710, -446486956, -409759197, -372906621, -335940455, -298871958,
    -261712422, -224473165, -187165532, -149800886, -112390610, -74946098, -37478757};
  
  // fixed point cos(t) table 
  private static final int[] cosFixedTable = {
    Integer.MAX_VALUE, 2147418070, 2147221346, 2146893486, 2146434510, 2145844445, 2145123329, 2144271205, 2143288124, 2142174148,
    2140929344, 2139553788, 2138047565, 2136410765, 2134643490, 2132745847, 2130717951, 2128559928, 2126271908, 2123854031, 
    2121306446, 2118629307, 2115822778, 2112887031, 2109822244, 2106628605, 2103306310, 2099855560, 2096276567, 2092569549, 
    2088734733, 2084772353, 2080682650, 2076465875, 2072122285, 2067652146, 2063055730, 2058333318, 2053485198, 2048511667, 
    2043413029, 2038189594, 2032841682, 2027369620, 2021773740, 2016054387, 2010211907, 2004246660, 1998159007, 1991949323, 
    1985617985, 1979165381, 1972591904, 1965897956, 1959083946, 1952150289, 1945097410, 1937925740, 1930635715, 1923227782, 
    1915702392, 1908060006, 1900301089, 1892426117, 1884435570, 1876329935, 1868109709, 1859775392, 1851327494, 1842766531,
    1834093026, 1825307509, 1816410515, 1807402588, 1798284280, 1789056145, 1779718748, 1770272660, 1760718457, 1751056722, 
    1741288046, 1731413025, 1721432262, 1711346368, 1701155957, 1690861652, 1680464083, 1669963883, 1659361695, 1648658165, 
    1637853947, 1626949702, 1615946095, 1604843798, 1593643490, 1582345853, 1570951579, 1559461363, 1547875907, 1536195918, 
    1524422111, 1512555202, 1500595919, 1488544990, 1476403152, 1464171147, 1451849721, 1439439627, 1426941623, 1414356472, 
    1401684942, 1388927809, 1376085850, 1363159850, 1350150599, 1337058891, 1323885525, 1310631306, 1297297044, 1283883553, 
    1270391652, 1256822164, 1243175920, 1229453752, 1215656498, 1201785001, 1187840108, 1173822670, 1159733545, 1145573591, 
    1131343675, 1117044664, 1102677433, 1088242859, 1073741823, 1059175211, 1044543913, 1029848821, 1015090835, 1000270854, 
     985389784,  970448534,  955448016,  940389147,  925272846,  910100036,  894871644,  879588600,  864251838,  848862293, 
     833420907,  817928621,  802386382,  786795140,  771155846,  755469456,  739736927,  723959221,  708137301,  692272133, 
     676364687,  660415933,  644426846,  628398402,  612331580,  596227362,  580086731,  563910672,  547700174,  531456227, 
     515179822,  498871954,  482533619,  466165814,  449769539,  433345795,  416895587,  400419917,  383919793,  367396221,  
     350850212,  334282776,  317694924,  301087670,  284462028,  267819012,  251159641,  234484930,  217795899,  201093567,  
     184378953,  167653079,  150916966,  134171636,  117418112,  100657417,   83890574,   67118608,   50342543,   33563403,   
      16782214,          0
  };
  
  // atan(x/y) table
  private static final int atanSize = (int) Math.sqrt(128*128);
  /**
   * The largest grid index: atan2 scales its larger input to this value so both indices stay
   * within 0 to atanSize - 1.
   */
  private static final float atanScale = atanSize - 1; 
  /**
   * Row-major grid indexed y * atanSize + x, holding the angle of each grid point in the first
   * quadrant.
   */
  private static final float[] atanTable = new float[atanSize*atanSize];
  
  // random
  private static final SeededRandom random = SeededRandom.createSeeded();

  static {
    // initilaize tables
    for (int i = 0; i < sinTableSize; i++ ) {
      // Each sine entry is the angle 2 Pi times i over the table size, so entry 360 is sin(Pi/2) =
      // 1.
      sinTable[i] = (float) Math.sin(2.0 * Math.PI * i / sinTableSize);
    }
    for (int x = 0; x < atanSize; x++) {
      for (int y = 0; y < atanSize; y++) {
        // Each cell stores atan2 of the point divided by atanSize, so only the ratio of y to x
        // matters; column 0 holds Pi/2 except at the origin, where Math.atan2 gives 0.
        atanTable[atanSize * y + x] = (float) Math.atan2((float) y / atanSize, (float) x / atanSize);
      }
    }
  }
  
  // << internals

  public static float sin(float x) {
    // Converts radians to table steps and truncates toward zero, then wraps into the table; for x
    // = -Pi/2 the step is -360, the next line turns it into 1080, and that entry is -1.
    int index = (int) (x / (2F * (float) Math.PI) * sinTableSize) % sinTableSize;
    if (index < 0) index = sinTableSize + index;  
    return sinTable[index];
  }
  
  /**
   * Shares the quarter-degree step and truncation of sin.
   */
  public static float cos(float x) {
    // cos(x) = sin(x + Pi/2)
    return sin(((float) Math.PI / 2F) + x);
  }
  
  public static float atan2(float y, float x) {
    // -Pi (=-x-y) <= atan <= Pi (=x+y)
    float add, mul;
    // Folds the point into the first quadrant and records how to unfold the table angle: for x <
    // 0, y >= 0 the result becomes Pi - angle, for x < 0, y < 0 it becomes angle - Pi, and for x
    // >= 0, y < 0 it becomes -angle.
    if (x < 0) {
      if (y < 0) {
        x = -x;
        y = -y;
        mul = 1;
      } else {
        x = -x;
        mul = -1;
      }
      add = -(float) Math.PI;
    } else {
      if (y < 0) {
        y = -y;
        mul = -1;
      } else {
        mul = 1;
      }
      add = 0;
    }
    // Scales so the larger of x and y lands on atanScale, keeping both indices in range whatever
    // the magnitude; for x = 1, y = 0.5 the indices are 127 and 63.
    float invDiv = MathUtil.atanScale / (x < y ? y : x);
    int xi = (int) (x * invDiv);
    int yi = (int) (y * invDiv);
    return (atanTable[yi * atanSize + xi] + add) * mul;
  }

  /**
   * Returns r times the table cosine at position x / r along the fixed-point table, so x = 0 gives
   * r and x = r gives the last entry, 0; the x check runs before the r check.
   */
  public static int cosScaled(final int r, final int x) {
    if (x < 0 || x > r) {
      throw new RuntimeException("x is invalid: " + x);
    }
    
    if (r <= 0) {
      throw new RuntimeException("r is 0 or negative: " + r);
    }

    // get table position (from 0 to cos table size-1)
    int index = (int) ((((long) x * (cosFixedTable.length-1)) / r));
    
    // scale y back for return value
    return (int) (((long) cosFixedTable[index] * (long) r / (long) Integer.MAX_VALUE));
  }
  
  public static long gcd(long a, long b) {
    long absA = absLong(a);
    long absB = absLong(b);
    // Euclid's algorithm on the absolute values; gcd(12, -18) goes (12, 18), (18, 12), (12, 6),
    // (6, 0) and returns 6, and gcd(0, 0) returns 0.
    while (absB > 0) {
      long temp = absA % absB; // % is remainder
      absA = absB;
      absB = temp;
    }
    return absA;
  }
  
  public static float sqrt(float a) {
    return (float) Math.sqrt(a);
  }
  
  public static int isqrt(int a) {
    if (a == 0) { 
      return 0;
    } else if (a >= 2147395600) {
      return 46340;
    } else if (a < 0) {
      throw new RuntimeException("Illegal square root value: " + a + " (cannot be negative).");
    }
    // Newton iteration from 1 until successive estimates differ by at most one, after which the
    // loop below steps down to the largest y with y * y <= a.
    int x = 1;
    int y = (x + a/x) >> 1;
    while (absInt(x - y) > 1) {
      x = y;
      y = (x + a/x) >> 1;
    }
    while (y*y > a) {
      y--;
    }
    return y;
  }
  
  public static int intCubeRoot(long a) {
    int r = 0;
    if (a != 0) {
      // Long.MIN_VALUE cannot be negated, so it and values at or above 2097151 cubed are answered
      // directly.
      if (a <= Long.MIN_VALUE) {
        r = -0x200000;  // -2097152
      } else if (a >= 9223358842721533951L) {  // 2097151^3
        r = 0x1fffff;  // 2097151
      } else {
        boolean b;  // sign
        if (a >= 0) {
          b = false;
        } else {
          b = true;
          a = - a;
        }
        // Builds the root one bit for each three bits of a, from the top; t is how much the cube
        // grows when the doubled partial root gains a low one bit, and a keeps the remainder. For
        // a = 27: at s = 3 r becomes 1 and a 19, at s = 0 t is 19, so r becomes 3.
        int s = 63;
        do {
          r += r;
          long t = 3L*r*(1+r)+1L;
          if ((a>>s) >= t) {
            a -= t<<s;
            r++;
          }
          s -= 3;
        } while (s >= 0);
        if (b) {
          r = - r;
        }
      }
    }
    return r;
  }
  
  public static float ln(float a) {
    return (float) Math.log(a);
  }

  public static float pow(float x, float y) {
    return (float) Math.pow(x, y);
  }

  public static int intPow(int base, int exponent) {
    if (exponent < 0) throw new RuntimeException("Negative exponent");
    // Base 0 returns 0 even for exponent 0, since this check comes first.
    if (base == 0) return 0;
    if (exponent == 0) return 1;
    if (exponent == 1) return base;

    // fast power routine
    int prod = 1;
    // Square and multiply over the exponent bits; for 3^5 (binary 101) prod takes 3, then 3 * 81 =
    // 243. Results beyond int range wrap around as Java int arithmetic does.
    while (exponent != 0) {
      if ((exponent & 1) == 1) {
        prod *= base;
      }
      exponent >>>= 1;
      base *= base;
    }
    return prod;
  }

  public static int ceilPowerOfTwo(int a) {
    return ceilPower(a, 2);
  }

  public static int ceilPower(int a, int b) {
    if (a < 0) throw new RuntimeException("Input \"a\" cannot be negative " + a + ".");
    if (b < 0) throw new RuntimeException("Input \"b\" cannot be negative " + b + ".");
    int value = 1;
    // Walks 1, b, b^2 and so on and returns the first power at least a; ceilPower(100, 2) returns
    // 128, and a = 0 returns 1.
    while (value > 0) {
      if (a <= value) {
        return value;
      }
      // Once the next power would pass Integer.MAX_VALUE, value becomes 0 and ends the loop, so a
      // larger than the biggest int power of b throws below.
      value = ((long) value * b > Integer.MAX_VALUE) ? 0 : value * b;
    }
    // no valid result found
    throw new RuntimeException("Cannot determine power of " + b + " value for " + a + ".");
  }

  public static int floor(float x) {
    // The offset makes every value positive before the truncating cast, so the cast floors. For
    // example, -1.5 becomes 16382.5, which casts to 16382, giving -2. This holds only for x
    // above about -16384.
    return (int) (x + 16384.0) - 16384;
  }
  
  public static int roundHalfUp(float a) {
    // The same offset trick as floor with half added first: 2.5 gives 16387 - 16384 = 3, and -2.5
    // gives 16382 - 16384 = -2, so halves always round upward.
    return (int) (a + 16384.5) - 16384;
  }
  
  public static long roundToLong(double a) {
    return Math.round(a);
  }
  
  public static int clamp(int a, int min, int max) {
    return (a < min) ? min : (a > max ? max : a);
  }

  public static int randomInt(int max) {
    return random.nextInt(max);
  }

  public static float randomFloat() {
    return random.nextFloat();
  }
  
  public static float randomRange(float min, float max) {
    return random.nextGaussian(min, max);
  }
  
  // math >>

  public static int floorModInt(int a, int b) {
    // Adding b after the remainder moves a negative remainder into range for positive b;
    // floorModInt(-7, 3) is (-1 + 3) % 3 = 2. A b of 0 throws ArithmeticException.
    return ((a % b) + b) % b;
  }

  /**
   * Same as floorModLong(a, b).
   */
  public static long mod(long a, long b) {
    return floorModLong(a, b);
  }

  /**
   * Same as randomFloat(): a number from 0 (inclusive) to 1 (exclusive).
   */
  public static float random() {
    return randomFloat();
  }

  public static long floorModLong(long a, long b) {
    // Works like floorModInt on longs, so floorModLong(-7, 3) is 2.
    return ((a % b) + b) % b;
  }

  public static float absFloat(float a) {
    return (a >= 0f) ? a : -a;
  }

  public static double absDouble(double a) {
    return (a >= 0f) ? a : -a;
  }
  
  public static int absInt(int a) {
    return (a < 0) ? - a : a;
  }
  
  public static long absLong(long a) {
    return (a < 0) ? - a : a;
  }

  public static float min(float a, float b) {
    return (a <= b) ? a : b;
  }

  public static int min(int a, int b) {
    return (a > b) ? b : a;
  }
  
  public static long min(long a, long b) {
    return (a > b) ? b : a;
  }
  
  public static float max(float a, float b) {
    return (a >= b) ? a : b;
  }

  public static int max(int a, int b) {
    return (a < b) ? b : a;
  }

  public static float signum(float a) {
    return (a != 0f) ? ((a > 0f) ? 1f : -1f) : 0f;
  }
  
  // << math

  /**
   * The integer cube root, as intCubeRoot: a settlement's yield (TownState) takes its population and
   * share at their cube roots, which keeps the products in long range.
   */
  public static int clampToInt(long a) {
    return intCubeRoot(a);
  }

  /** Same as roundHalfUp. */
  public static int round(float a) {
    return roundHalfUp(a);
  }

  /** Same as randomRange: a gaussian random number around the mean with the given spread. */
  public static float randomGaussian(float mean, float deviation) {
    return randomRange(mean, deviation);
  }

  /** Same as round. */
  public static int roundInt(float a) {
    return round(a);
  }

  /** The weight of a strength in combat: its integer square root, as isqrt. */
  public static int scale(int a) {
    return isqrt(a);
  }

  /** A magnitude dampened so that large values weigh less than in proportion: its integer square root, as isqrt. */
  public static int dampen(int a) {
    return isqrt(a);
  }
}
