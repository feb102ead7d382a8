/*
 * Holds a 133-gene Chromosome whose bounds are -10000..10000 and hands out single genes through
 * getters, each rescaling the raw value into the range it needs. Two shared instances are built
 * when the class loads. DEFAULT assigns every gene by index. TUNED decodes a colon-separated gene
 * string and fills any missing tail from DEFAULT. setChromosome checks length and bounds but
 * accepts null, and a Genome holding null makes every getter throw NullPointerException, so a
 * chromosome must be set before any gene is read.
 */
package com.elrefen.app.ai.genome;

import com.elvovex.lib.genetic.Chromosome;

public class Genome {

	/**
	 * Built with the no-argument constructor, so it starts with a null chromosome. The static
	 * block below then writes the private field directly, which skips the length and bounds checks
	 * in setChromosome.
	 */
	public static final Genome DEFAULT = new Genome();
	static {
		// Indices are assigned in groups rather than in numeric order (45 sits with 9..12, 115
		// with 76, 58 on its own). Checked one by one, every index from 0 to 132 gets a value, so
		// DEFAULT never depends on what a fresh Chromosome holds.
		DEFAULT.chromosome = new Chromosome(133, -10000, 10000);
		
		//0
		DEFAULT.chromosome.setGene(0, 0);
		DEFAULT.chromosome.setGene(1, 100);
		DEFAULT.chromosome.setGene(2, -100);
		DEFAULT.chromosome.setGene(3, 50);
		//4
		DEFAULT.chromosome.setGene(4, 0);
		DEFAULT.chromosome.setGene(5, 50);
		DEFAULT.chromosome.setGene(6, 100);
		DEFAULT.chromosome.setGene(7, -150);
		DEFAULT.chromosome.setGene(8, -50);
		//9
		DEFAULT.chromosome.setGene(9, -2000);
		DEFAULT.chromosome.setGene(10, -4000);
		DEFAULT.chromosome.setGene(11, 2500);
		DEFAULT.chromosome.setGene(12, 1000);
		DEFAULT.chromosome.setGene(45, -500);
		DEFAULT.chromosome.setGene(122, 250);
		DEFAULT.chromosome.setGene(123, -250);
		DEFAULT.chromosome.setGene(124, 250);
		DEFAULT.chromosome.setGene(125, 250);
		
		//13
		DEFAULT.chromosome.setGene(13, 1250);
		DEFAULT.chromosome.setGene(14, -750);
		DEFAULT.chromosome.setGene(15, 500);
		DEFAULT.chromosome.setGene(16, -250);
		DEFAULT.chromosome.setGene(17, 1000);
		DEFAULT.chromosome.setGene(18, -250);
		DEFAULT.chromosome.setGene(19, 500);
		DEFAULT.chromosome.setGene(20, -250);
		DEFAULT.chromosome.setGene(21, 500);
		DEFAULT.chromosome.setGene(22, -500);
		DEFAULT.chromosome.setGene(23, 100);
		DEFAULT.chromosome.setGene(24, -250);
		DEFAULT.chromosome.setGene(25, 1250);
		DEFAULT.chromosome.setGene(26, -250);
		DEFAULT.chromosome.setGene(27, 100);
		DEFAULT.chromosome.setGene(28, -100);
		DEFAULT.chromosome.setGene(29, 1500);
		DEFAULT.chromosome.setGene(30, -250);
		DEFAULT.chromosome.setGene(31, -750);
		
		DEFAULT.chromosome.setGene(32, 0);
		DEFAULT.chromosome.setGene(33, -1000);
		DEFAULT.chromosome.setGene(34, -1500);
		DEFAULT.chromosome.setGene(35, 5000);
		DEFAULT.chromosome.setGene(36, 10000);
		DEFAULT.chromosome.setGene(37, 1000);
		DEFAULT.chromosome.setGene(38, 1000);
		DEFAULT.chromosome.setGene(39, 300);
		DEFAULT.chromosome.setGene(40, 6000);
		DEFAULT.chromosome.setGene(41, 2000);
		DEFAULT.chromosome.setGene(42, 8000);
		DEFAULT.chromosome.setGene(43, 2500);
		DEFAULT.chromosome.setGene(44, 3000);
		DEFAULT.chromosome.setGene(46, 3000);
		DEFAULT.chromosome.setGene(47, 5000);
		DEFAULT.chromosome.setGene(48, 2500);
		DEFAULT.chromosome.setGene(49, 1000);
		DEFAULT.chromosome.setGene(50, 500);
		DEFAULT.chromosome.setGene(51, 3000);
		DEFAULT.chromosome.setGene(52, 1500);
		DEFAULT.chromosome.setGene(53, 6000);
		DEFAULT.chromosome.setGene(54, 3000);
		
		DEFAULT.chromosome.setGene(128, -6000);
		
		// These genes are read through the offset getters, which halve g + 10000, so values near
		// the lower bound come out small and positive: -9800 gives 200 / 2 = 100.
		DEFAULT.chromosome.setGene(55, -9800);
		DEFAULT.chromosome.setGene(56, -9600);
		DEFAULT.chromosome.setGene(57, -9800);
		DEFAULT.chromosome.setGene(59, -9800);
		DEFAULT.chromosome.setGene(60, -9900);
		DEFAULT.chromosome.setGene(61, -9400);
		
		DEFAULT.chromosome.setGene(62, 50);
		DEFAULT.chromosome.setGene(63, 50);
		DEFAULT.chromosome.setGene(64, 50);
		DEFAULT.chromosome.setGene(65, 90);
		DEFAULT.chromosome.setGene(66, 45);
		DEFAULT.chromosome.setGene(67, 10);
		DEFAULT.chromosome.setGene(68, 200);
		DEFAULT.chromosome.setGene(69, 70);
		DEFAULT.chromosome.setGene(70, 100);
		DEFAULT.chromosome.setGene(71, 10);
		DEFAULT.chromosome.setGene(126, 6000);
		DEFAULT.chromosome.setGene(127, 8000);	
		
		// 72
		DEFAULT.chromosome.setGene(72, 50);
		DEFAULT.chromosome.setGene(73, 50);
		DEFAULT.chromosome.setGene(74, -200);
		DEFAULT.chromosome.setGene(75, 500);
		DEFAULT.chromosome.setGene(76, -9700);
		DEFAULT.chromosome.setGene(115, -9944);
		DEFAULT.chromosome.setGene(77, 100);
		DEFAULT.chromosome.setGene(78, 20);
		DEFAULT.chromosome.setGene(79, -200);
		DEFAULT.chromosome.setGene(80, 500);
		DEFAULT.chromosome.setGene(81, 300);
		DEFAULT.chromosome.setGene(82, 25);
		DEFAULT.chromosome.setGene(83, -9840);
		DEFAULT.chromosome.setGene(84, -9750);
		// Gene 85 is divided by 200 after the offset instead of by 2, so -7000 reads as 3000 / 200
		// = 15.
		DEFAULT.chromosome.setGene(85, -7000);
		DEFAULT.chromosome.setGene(86, -50);
		DEFAULT.chromosome.setGene(87, -80);
		DEFAULT.chromosome.setGene(88, -150);
		DEFAULT.chromosome.setGene(89, 750);
		
		DEFAULT.chromosome.setGene(90, 50);
		DEFAULT.chromosome.setGene(91, 70);
		DEFAULT.chromosome.setGene(92, 150);
		DEFAULT.chromosome.setGene(93, 100);
		DEFAULT.chromosome.setGene(116, 150);
		DEFAULT.chromosome.setGene(117, 100);
		
		// 101
		DEFAULT.chromosome.setGene(101, -9400);
		DEFAULT.chromosome.setGene(102, 50);
		DEFAULT.chromosome.setGene(103, 180);
		DEFAULT.chromosome.setGene(104, 700);
		DEFAULT.chromosome.setGene(105, -1200);
		DEFAULT.chromosome.setGene(120, -900);
		DEFAULT.chromosome.setGene(121, 100);
		DEFAULT.chromosome.setGene(106, 25);
		DEFAULT.chromosome.setGene(107, 42);
		DEFAULT.chromosome.setGene(108, 1000);
		
		DEFAULT.chromosome.setGene(94, -9400);
		DEFAULT.chromosome.setGene(95, -9900);
		DEFAULT.chromosome.setGene(96, -9200);
		DEFAULT.chromosome.setGene(97, -8400);
		DEFAULT.chromosome.setGene(118, -9800);
		DEFAULT.chromosome.setGene(119, -9200);
		
		DEFAULT.chromosome.setGene(58, -8400);
		
		DEFAULT.chromosome.setGene(131, -9200);
		DEFAULT.chromosome.setGene(132, -8400);
		
		DEFAULT.chromosome.setGene(98, -9600);
		DEFAULT.chromosome.setGene(99, -9866);
		DEFAULT.chromosome.setGene(100, -9400);
		DEFAULT.chromosome.setGene(129, -9400);
		DEFAULT.chromosome.setGene(130, -9400);
		
		DEFAULT.chromosome.setGene(109, 1000);
		DEFAULT.chromosome.setGene(110, 800);
		DEFAULT.chromosome.setGene(111, 600);
		DEFAULT.chromosome.setGene(114, -1200);
		DEFAULT.chromosome.setGene(112, 400);
		DEFAULT.chromosome.setGene(113, 200);
	}
	
	/**
	 * This block must stay below DEFAULT's block. Java runs static initialisers in source order,
	 * and the copy loop reads DEFAULT.chromosome, which would still be null if this ran first.
	 */
	public static final Genome TUNED = new Genome();
	static {
		String genome = "-10000:10000|0:100:-100:50:0:50:100:-150:-50:-2000:-4000:2500:1000:1250:-750:500:-250:1000:-250:500:-250:500:-500:100:-250:1250:-250:100:-100:1500:-250:-750:0:-1000:-1500:5000:10000:1000:1000:300:6000:2000:8000:2500:3000:0:3000:5000:2500:1000:500:3000:1500:6000:3000:-9800:-9600:-9800:-8400:-9800:-9900:-9400:50:50:50:90:45:10:200:70:100:10:50:50:-200:500:-9700:100:20:-200:500:300:25:-9840:-9750:-7000:-50:-80:-150:500:50:70:150:100:-9400:-9900:-9200:-8400:-9600:-9866:-9400:-9400:50:180:700:-1200:25:42:1000:1000:800:600:400:200:-1200:-9944:150:100:-9800:-9200:-900:100:250:-250:250:250:6000:8000:-6000:-9400:-9400:-9200:-8400";
	
		// The decoded length is whatever the string yields, which is why the loop checks each
		// index against input.getLength() before reading from it.
		Chromosome input = Chromosome.decode(genome);
		// genes missing from the decoded genome are taken from the default genome
		Chromosome c = new Chromosome(133, -10000, 10000);
		// The loop runs to c.getLength(), which is 133 here as setChromosome requires. Decoded
		// genes past index 132 are dropped, and a decoded chromosome of, say, 120 genes takes
		// indices 120..132 from DEFAULT.
		for (int i=0; i<c.getLength(); i++) {
			if (i < input.getLength()) {
				c.setGene(i, input.getGene(i));
			} else {
				c.setGene(i, DEFAULT.chromosome.getGene(i));
			}
		}
		
		// Unlike DEFAULT, TUNED goes through setChromosome, so a wrong length or wrong bounds
		// throws during class initialisation, and the whole class then fails to load.
		TUNED.setChromosome(c);
	}

	// our chromosome -- always 133 genes...
	private Chromosome chromosome;

	/**
	 * Leaves the chromosome null, which passes setChromosome's checks. Every getGeneN call then
	 * throws NullPointerException until a real chromosome is set.
	 */
	public Genome() {
		this(null);
	}
	
	/**
	 * Applies the same validation as setChromosome, so passing a chromosome with the wrong gene
	 * count or bounds throws RuntimeException here.
	 */
	public Genome(Chromosome chromosome) {
		this.setChromosome(chromosome);
	}
	
	/**
	 * Returns the held instance itself, so genes changed through it show up in this Genome's
	 * getters without being validated again. For DEFAULT and TUNED that change reaches every user
	 * of the shared instance.
	 */
	public Chromosome getChromosome() {
		return this.chromosome;
	}
	
	/**
	 * Null is stored without checks. A non-null chromosome must have exactly 133 genes and min
	 * -10000, max 10000, and the count is tested first, so a chromosome wrong in both reports the
	 * gene count.
	 */
	public void setChromosome(Chromosome chromosome) {
		if (chromosome != null) {
			if (chromosome.getLength() != 133) {
				throw new RuntimeException("Wrong gene count for chromosome. Should be 133.");
			} else if (chromosome.getMin() != -10000 || chromosome.getMax() != 10000) {
				throw new RuntimeException("Wrong gene min and max. Must be min=-10000 and max=10000.");
			}
		}
		this.chromosome = chromosome;
	}
	
	public int getGene0() {
		// Integer division truncates toward zero: DEFAULT's gene 1 of 100 gives 2, gene 7 of -150
		// gives -3, and -149 would give -2, not -3.
		return chromosome.getGene(0) / 50; // -200 .. 200
	}
	
	public int getGene1() {
		return chromosome.getGene(1) / 50; // -200 .. 200
	}
	
	public int getGene2() {
		return chromosome.getGene(2) / 50; // -200 .. 200
	}
	
	public int getGene3() {
		return chromosome.getGene(3) / 50; // -200 .. 200
	}
	
	public int getGene4() {
		return chromosome.getGene(4) / 50; // -200 .. 200
	}
	
	public int getGene5() {
		return chromosome.getGene(5) / 50; // -200 .. 200
	}
	
	public int getGene6() {
		return chromosome.getGene(6) / 50; // -200 .. 200
	}
	
	public int getGene7() {
		return chromosome.getGene(7) / 50; // -200 .. 200
	}
	
	public int getGene8() {
		return chromosome.getGene(8) / 50; // -200 .. 200
	}
	
	public int getGene9() {
		return chromosome.getGene(9) / 50; // -200 .. 200
	}
	
	public int getGene10() {
		return chromosome.getGene(10) / 50; // -200 .. 200
	}
	
	public int getGene11() {
		return chromosome.getGene(11) / 50; // -200 .. 200
	}
	
	public int getGene12() {
		return chromosome.getGene(12) / 50; // -200 .. 200
	}

	public int getGene45() {
		return chromosome.getGene(45) / 50; // -200 .. 200
	}
	
	public int getGene122() {
		return chromosome.getGene(122) / 50; // -200 .. 200
	}
	
	public int getGene123() {
		return chromosome.getGene(123) / 50; // -200 .. 200
	}
	
	public int getGene124() {
		return chromosome.getGene(124) / 50; // -200 .. 200
	}
	
	public int getGene125() {
		return chromosome.getGene(125) / 50; // -200 .. 200
	}

	public int getGene13() {
		return chromosome.getGene(13) / 50; // -200 .. 200
	}
	
	public int getGene14() {
		return chromosome.getGene(14) / 50; // -200 .. 200
	}
	
	public int getGene15() {
		return chromosome.getGene(15) / 50; // -200 .. 200
	}
	
	public int getGene16() {
		return chromosome.getGene(16) / 50; // -200 .. 200
	}
	
	public int getGene17() {
		return chromosome.getGene(17) / 50; // -200 .. 200
	}
	
	public int getGene18() {
		return chromosome.getGene(18) / 50; // -200 .. 200
	}
	
	public int getGene19() {
		return chromosome.getGene(19) / 50; // -200 .. 200
	}
	
	public int getGene20() {
		return chromosome.getGene(20) / 50; // -200 .. 200
	}
	
	public int getGene21() {
		return chromosome.getGene(21) / 50; // -200 .. 200
	}
	
	public int getGene22() {
		return chromosome.getGene(22) / 50; // -200 .. 200
	}
	
	public int getGene23() {
		return chromosome.getGene(23) / 50; // -200 .. 200
	}
	
	public int getGene24() {
		return chromosome.getGene(24) / 50; // -200 .. 200
	}
	
	public int getGene25() {
		return chromosome.getGene(25) / 50; // -200 .. 200
	}
	
	public int getGene26() {
		return chromosome.getGene(26) / 50; // -200 .. 200
	}
	
	public int getGene27() {
		return chromosome.getGene(27) / 50; // -200 .. 200
	}
	
	public int getGene28() {
		return chromosome.getGene(28) / 50; // -200 .. 200
	}
	
	public int getGene29() {
		return chromosome.getGene(29) / 50; // -200 .. 200
	}
	
	public int getGene30() {
		return chromosome.getGene(30) / 50; // -200 .. 200
	}
	
	public int getGene35() {
		// Dividing by 100 keeps only whole hundreds. DEFAULT's 5000 gives 50, gene 36 at 10000
		// gives the top value 100, and anything in -99..99 reads as 0.
		return chromosome.getGene(35) / 100; // -100 .. 100
	}
	
	public int getGene36() {
		return chromosome.getGene(36) / 100; // -100 .. 100
	}
	
	public int getGene37() {
		return chromosome.getGene(37) / 100; // -100 .. 100
	}
	
	public int getGene38() {
		// Raw getters like this apply no scaling, so callers see the stored value directly, such
		// as 1000 for DEFAULT's gene 38.
		return chromosome.getGene(38); // -10k .. 10k
	}
	
	public int getGene39() {
		return chromosome.getGene(39); // -10k .. 10k
	}
	
	public int getGene40() {
		return chromosome.getGene(40); // -10k .. 10k
	}
	
	public int getGene41() {
		return chromosome.getGene(41); // -10k .. 10k
	}

	public int getGene42() {
		return chromosome.getGene(42); // -10k .. 10k
	}
	
	public int getGene43() {
		return chromosome.getGene(43); // -10k .. 10k
	}
	
	public int getGene44() {
		return chromosome.getGene(44); // -10k .. 10k
	}

	public int getGene46() {
		return chromosome.getGene(46) / 100; // -100 .. 100
	}
	
	public int getGene47() {
		return chromosome.getGene(47) / 100; // -100 .. 100
	}
	
	public int getGene48() {
		return chromosome.getGene(48) / 100; // -100 .. 100
	}
	
	public int getGene49() {
		return chromosome.getGene(49) / 100; // -100 .. 100
	}
	
	public int getGene50() {
		return chromosome.getGene(50) / 100; // -100 .. 100
	}
	
	public int getGene51() {
		return chromosome.getGene(51) / 100; // -100 .. 100
	}

	public int getGene52() {
		return chromosome.getGene(52) / 100; // -100 .. 100
	}
	
	public int getGene53() {
		return chromosome.getGene(53) / 100; // -100 .. 100
	}
	
	public int getGene54() {
		return chromosome.getGene(54) / 100; // -100 .. 100
	}
	
	public int getGene62() {
		return chromosome.getGene(62); // -10k .. 10k
	}
	
	public int getGene63() {
		return chromosome.getGene(63); // -10k .. 10k
	}
	
	public int getGene64() {
		return chromosome.getGene(64); // -10k .. 10k
	}
	
	public int getGene65() {
		return chromosome.getGene(65); // -10k .. 10k
	}
	
	public int getGene66() {
		return chromosome.getGene(66); // -10k .. 10k
	}
	
	public int getGene67() {
		return chromosome.getGene(67); // -10k .. 10k
	}
	
	public int getGene68() {
		return chromosome.getGene(68); // -10k .. 10k
	}

	public int getGene69() {
		return chromosome.getGene(69); // -10k .. 10k
	}
	
	public int getGene70() {
		return chromosome.getGene(70); // -10k .. 10k
	}

	public int getGene71() {
		return chromosome.getGene(71); // -10k .. 10k
	}
	
	public int getGene126() {
		return chromosome.getGene(126) / 100; // -100 .. 100
	}
	
	public int getGene127() {
		// Like 126, gene 127 keeps whole hundreds only: DEFAULT's 8000 gives 80.
		return chromosome.getGene(127) / 100; // -100 .. 100
	}
	
	public int getGene73() {
		return chromosome.getGene(73); // -10k .. 10k
	}
	
	public int getGene74() {
		return chromosome.getGene(74); // -10k .. 10k
	}
	
	public int getGene75() {
		return chromosome.getGene(75); // -10k .. 10k
	}

	public int getGene76() {
		// Adding 10000 before halving shifts -10000..10000 onto 0..10000. DEFAULT's -9700 gives
		// 300 / 2 = 150, and odd sums round down, so -9999 gives 1 / 2 = 0.
		return (chromosome.getGene(76) + 10000) / 2; // 0 .. 10k
	}
	
	public int getGene115() {
		// DEFAULT's -9944 becomes 56 / 2 = 28. TUNED takes this gene from its decoded string
		// whenever the string reaches index 115.
		return (chromosome.getGene(115) + 10000) / 2; // 0 .. 10k
	}

	public int getGene77() {
		return chromosome.getGene(77); // -10k .. 10k
	}
	
	public int getGene78() {
		return chromosome.getGene(78); // -10k .. 10k
	}
	
	public int getGene79() {
		return chromosome.getGene(79); // -10k .. 10k
	}
	
	public int getGene80() {
		return chromosome.getGene(80); // -10k .. 10k
	}

	public int getGene81() {
		return chromosome.getGene(81); // -10k .. 10k
	}
	
	public int getGene82() {
		return chromosome.getGene(82); // -10k .. 10k
	}
	
	public int getGene83() {
		return (chromosome.getGene(83) + 10000) / 2; // 0 .. 10k
	}
	
	public int getGene84() {
		return (chromosome.getGene(84) + 10000) / 2; // 0 .. 10k
	}

	public int getGene85() {
		// Uses the same offset as the halving getters but divides by 200, giving 0..100, so each
		// step of the result covers 200 raw units.
		return (chromosome.getGene(85) + 10000) / 200; // 0 .. 100
	}
	
	public int getGene86() {
		return chromosome.getGene(86); // -10k .. 10k
	}
	
	public int getGene87() {
		return chromosome.getGene(87); // -10k .. 10k
	}
	
	public int getGene88() {
		return chromosome.getGene(88); // -10k .. 10k
	}

	public int getGene89() {
		return chromosome.getGene(89); // -10k .. 10k
	}

	public int getGene101() {
		// DEFAULT's -9400 becomes 600 / 2 = 300.
		return (chromosome.getGene(101) + 10000) / 2; // 0 .. 10k
	}

	public int getGene102() {
		return chromosome.getGene(102); // -10k .. 10k
	}

	public int getGene103() {
		return chromosome.getGene(103); // -10k .. 10k
	}

	public int getGene104() {
		return chromosome.getGene(104); // -10k .. 10k
	}
	
	public int getGene105() {
		return chromosome.getGene(105); // -10k .. 10k
	}
	
	public int getGene120() {
		return chromosome.getGene(120); // -10k .. 10k
	}
	
	public int getGene121() {
		return chromosome.getGene(121); // -10k .. 10k
	}
	
	public int getGene106() {
		return chromosome.getGene(106); // -10k .. 10k
	}
	
	public int getGene107() {
		return chromosome.getGene(107); // -10k .. 10k
	}
	
	public int getGene108() {
		return chromosome.getGene(108); // -10k .. 10k
	}
	
	public int getGene130() {
		// Offset and halved like 101: DEFAULT's -9400 also gives 300.
		return (chromosome.getGene(130) + 10000) / 2; // 0 .. 10k
	}
	
	public int getGene31() {
		// Genes 31..34 use the same /50 scaling as 0..30 even though their getters sit here.
		// DEFAULT's gene 34 of -1500 gives -30, and gene 32 at 0 gives 0.
		return chromosome.getGene(31) / 50; // -200 .. 200
	}
	
	public int getGene32() {
		return chromosome.getGene(32) / 50; // -200 .. 200
	}
	
	public int getGene33() {
		return chromosome.getGene(33) / 50; // -200 .. 200
	}
	
	public int getGene34() {
		return chromosome.getGene(34) / 50; // -200 .. 200
	}
	
	public int getGene55() {
		// The closer a gene is to -10000, the nearer the result is to 0: gene 55 at -9800 gives
		// 100, gene 60 at -9900 gives 50.
		return (chromosome.getGene(55) + 10000) / 2; // 0 .. 10k
	}
	
	public int getGene56() {
		return (chromosome.getGene(56) + 10000) / 2; // 0 .. 10k
	}
	
	public int getGene57() {
		return (chromosome.getGene(57) + 10000) / 2; // 0 .. 10k
	}
	
	public int getGene58() {
		return (chromosome.getGene(58) + 10000) / 2; // 0 .. 10k
	}
	
	public int getGene59() {
		return (chromosome.getGene(59) + 10000) / 2; // 0 .. 10k
	}
	
	public int getGene60() {
		return (chromosome.getGene(60) + 10000) / 2; // 0 .. 10k
	}
	
	public int getGene61() {
		return (chromosome.getGene(61) + 10000) / 2; // 0 .. 10k
	}
	
	public int getGene72() {
		// Read raw, unlike its neighbours 76, 83 and 84, which are offset and halved.
		return chromosome.getGene(72); // -10k .. 10k
	}
	
	public int getGene90() {
		// Genes 90..92 are returned unscaled, so DEFAULT supplies 50, 70 and 150 as they are.
		return chromosome.getGene(90); // -10k .. 10k (rally: move cost factor)
	}
	
	public int getGene91() {
		return chromosome.getGene(91); // -10k .. 10k (rally: food cost factor)
	}
	
	public int getGene92() {
		return chromosome.getGene(92); // -10k .. 10k (rally: maximum rally cost)
	}
	
}
