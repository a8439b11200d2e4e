package ixmero;

/**
 * Class with fundamental functions for semi-global tier.
 *   
 * @see SemiGlobalWires_Pre
  */
public class SemiGlobalWires_Post {

	/**
	 * @see WireLengthDistribution
	 */
	private WireLengthDistribution wireLengthDistribution;

	/**
	 * @see LibraryCells
	 */
	private LibraryCells library;

	/**
	 * @see LocalInterconnects
	 */
	private LocalInterconnects localInterconnects;

	/**
	 * @see GlobalInterconnects
	 */
	private GlobalInterconnects globalInterconnects;

	/**
	 * @see LogicGates
	 */
	private LogicGates logicGates;

	// GATES & WIRELENGTH

	/**
	 * Number of gates in a stratum
	 */
	private double NG_per_St;

	/**
	 * Area of a stratum. (m^2)
	 */
	private double area_per_st;

	// ARRAYS FOR SEMI-GLOBAL TIER
	/**
	 * Array of wire efficiency (routing efficiency) at all levels in the semi-global tier. (dimensionless)
	 */
	private double[] wireEfficiencyRepeaters;

	/**
	 * Array of maximum wirelength at each Semi-Global tier with repeaters.
	 */
	private double[] lengthMaxRepeaters;

	/**
	 * Array of wire pitch of semi-global levels with repeaters.
	 */
	private double[] pitchRepeaters;

	// REPEATERS
	/**
	 * Total area of repeaters in all semi-global levels. (m^2)
	 *
	 * @see #totalAreaRepeatersPerStratum
	 */
	private double totalAreaRepeaters;

	/**
	 * Total area of repeaters per stratum if the die is partitioned into I_P.STRATA. (m^2)
	 *
	 * @see #totalAreaRepeaters
	 */
	private double totalAreaRepeatersPerStratum;

	/**
	 * Leakage power of repeaters (W)
	 */
	private double leakagePowerRepeaters;

	/**
	 * Dynamic power of repeaters (W)
	 */
	private double dynamicPowerRepeaters;

	/**
	 * Available area for repeaters in each Semi global layer. (m^2)
	 */
	private double avl_area;

	/**
	 * Number of repeaters in each level
	 */
	private double[] numberRepeaters;

	/**
	 * Total number of repeaters in the full die.
	 *
	 * @see #totalNumberRepeatersStratum
	 */
	private double totalNumberRepeaters;

	/**
	 * Total number of repeaters above per stratum if the die is partitioned into I_P.STRATA.
	 *
	 * @see #totalNumberRepeaters
	 */
	private double totalNumberRepeatersStratum;

	/**
	 * Net wirelength to route all routed wires in the die considering that repeaters are added.
	 *
	 * @see #netWLRepPerStratum
	 */
	private double netWLRep;

	/**
	 * Net wirelength to route all routed wires per stratum if the die is partitioned into I_P.STRATA.
	 *
	 * @see #netWLRep
	 */
	private double netWLRepPerStratum;

	/**
	 * Maximum power available for Repeaters.
	 */
	private double maxPowerRepeaters;

	// TEMP VARIABLES for SEMIGLOBAL TIER
	/**
	 * Used to represent the minimum interconnect length that should be assigned a new intermediate metal level.
	 *
	 * @see SemiGlobalWires_Pre#lengthMax
	 */
	private double l_min;

	/**
	 * Used to represent the width of the wire + dielectric for a semi-global level
	 */
	private double pitch_rep;

	/**
	 * Used to store the number of repeaters in a new intermediate metal level.
	 */
	private double Nr;

	/**
	 * Used to store the size of repeaters in a new intermediate metal level.
	 */
	private double size_r;

	/**
	 * Used for conditions while inserting repeaters.
	 */
	private int Rep_flag;

	/**
	 * Used to represent the repeater area per stratum
	 */
	private double A;

	/**
	 * Power for one level of repeaters
	 */
	private double power_rep;

	/**
	 * Used in determining the wire efficiency for a new intermediate metal level (BOA).
	 *
	 * @see SemiGlobalWires_Pre#wireEfficiency
	 */
	private double eta_o;

	/**
	 * Constructor of class for post-processing
	 *
	 * @param givenLibrary Pointer of LibraryCells class
	 * @param Gates Pointer of LogicGates class
	 * @param wireLength Pointer of WireLengthDistribution class
	 * @param givenLocalInterconnects Pointer of LocalInterconnects class
	 * @param givenGlobalInterconnects Pointer of GlobalInterconnects class
	 *
	 */
	public SemiGlobalWires_Post(LibraryCells givenLibrary, LogicGates Gates, WireLengthDistribution wireLength, LocalInterconnects givenLocalInterconnects, GlobalInterconnects givenGlobalInterconnects) {

		// Builds the repeater levels of the semi-global tier from the top down. It starts from the
		// global tier's results and keeps adding levels until one fails the checks in
		// repeaterCalcEDP.
		library = givenLibrary;
		wireLengthDistribution = wireLength;
		localInterconnects = givenLocalInterconnects;
		globalInterconnects = givenGlobalInterconnects;
		logicGates = Gates;

		// Gates and area are split evenly over I_P.STRATA strata, and every per-stratum quantity
		// below uses these two values.
		NG_per_St = I_P.NGATES / I_P.STRATA;
		area_per_st = I_P.AREA / (I_P.STRATA);

		wireEfficiencyRepeaters = new double[40];

		pitchRepeaters = new double[40];
		lengthMaxRepeaters = new double[40];

		// Only numberRepeaters keeps this 40-entry array, which holds level 0 plus at most 39
		// added levels; a 40th added level would throw ArrayIndexOutOfBoundsException.
		numberRepeaters = new double[40];

		maxPowerRepeaters = givenGlobalInterconnects.maxPowerRepeaters();
		// The three arrays allocated above are replaced by the ones GlobalInterconnects returns,
		// so the loop below writes into those arrays.
		pitchRepeaters = givenGlobalInterconnects.pitchRepeaters();

		lengthMaxRepeaters = givenGlobalInterconnects.lengthMaxRepeaters();
		wireEfficiencyRepeaters = givenGlobalInterconnects.wireEfficiencyRepeaters();

		// Start from the area and power of the repeaters on the global tier
		totalAreaRepeaters = givenGlobalInterconnects.areaRepeatersGlobal();
		// The per-stratum area starts from the same global-tier value as the die total; only the
		// levels added later are multiplied by I_P.STRATA.
		totalAreaRepeatersPerStratum = givenGlobalInterconnects.areaRepeatersGlobal();
		leakagePowerRepeaters = givenGlobalInterconnects.leakagePowerRepeatersGlobal();
		dynamicPowerRepeaters = givenGlobalInterconnects.dynPowerRepeatersGlobal();

		// Repeater area left in one stratum after logic gates and global repeaters. Each accepted
		// level subtracts its area A, so later levels get a smaller budget.
		avl_area = area_per_st - logicGates.areaLogicGatesPerStratum() - givenGlobalInterconnects.areaRepeatersGlobal();
		numberRepeaters[0] = givenGlobalInterconnects.numberRepeatersGlobal();

		totalNumberRepeaters = givenGlobalInterconnects.numberRepeatersGlobal();
		totalNumberRepeatersStratum = givenGlobalInterconnects.numberRepeatersGlobal();
		// Repeater count times repeater size; the power figures below multiply this running sum by
		// the per-inverter power.
		netWLRep = givenGlobalInterconnects.numberRepeatersGlobal() * givenGlobalInterconnects.sizeRepeatersGlobal();
		netWLRepPerStratum = givenGlobalInterconnects.numberRepeatersGlobal() * givenGlobalInterconnects.sizeRepeatersGlobal();

		// Only repeaterCalcEDP sets Rep_flag, so the loop ends on the first trial level that fails
		// any of its checks.
		Rep_flag = 1;
		// nextLevel - 1 is the index of the level being added, and lengthMaxRepeaters[nextLevel]
		// gets its lower length bound, which is the next level's l_max.
		int nextLevel = 2;
		double l_max = lengthMaxRepeaters[1];

		while (Rep_flag == 1) {
			repeaterCalcEDP(totalNumberRepeatersStratum, l_max, avl_area, maxPowerRepeaters); // Calculate the number and size of repeaters and power for each intermediate level

			// A rejected trial stores nothing, but its pitch_rep, Nr, size_r, A and power_rep
			// remain in the fields.
			if (Rep_flag == 1) {
				// The next level takes the wires shorter than l_min, so l_max moves down one level
				// per pass.
				l_max = l_min;
				pitchRepeaters[nextLevel - 1] = pitch_rep;
				lengthMaxRepeaters[nextLevel] = l_max;

				totalAreaRepeatersPerStratum += A;
				totalAreaRepeaters += A * I_P.STRATA;

				avl_area -= A;

				netWLRepPerStratum += Nr * size_r;
				netWLRep += Nr * size_r * I_P.STRATA;

				// Recomputed from the running sum rather than added to. If no level is accepted,
				// the global-tier values set above are kept.
				leakagePowerRepeaters = netWLRep * (library.leakagepowercalcInverter());
				dynamicPowerRepeaters = netWLRep * (library.dynpowercalcInverter());

				numberRepeaters[nextLevel - 1] = Nr;
				wireEfficiencyRepeaters[nextLevel - 1] = eta_o;

				totalNumberRepeaters += Nr * I_P.STRATA;
				totalNumberRepeatersStratum += Nr;
				maxPowerRepeaters -= power_rep;

				nextLevel += 1;
			}
		}
	}

	/**
	 * Function to calculate wire pitch of a global interconnect based on length and frequency.
	 *
	 * @param library Pointer of LibraryCells class
	 * @param area_per_st Area of a stratum (m^2)
	 * @param NG_per_St Number of gates in a stratum
	 * @param l_global Length of a global interconnect
	 * @return Wire pitch
	 *
	 */
	static double pitchLengthFrequency(LibraryCells library, double area_per_st, double NG_per_St, double l_global) // l_global: wire length
	{
		double delta, wl, r_unit_nb;
		// The starting guess uses the bulk value I_P.RHO; the loop replaces it with a
		// width-dependent resistivity.
		double pitch_gu = 5.45 * l_global / (1 - I_P.MARGIN) * I_P.F * Math.sqrt(I_P.RHO / I_P.AR * library.capPerUnitLength() * (library.inputCapacitanceInverter()) * (library.outputResistanceInverter()) * area_per_st / NG_per_St); // initial pitch guess

		// pit_gl starts at 0, so the first pass runs unless the starting guess is already within
		// 1e-10 m of zero.
		double pit_gl = 0.0;
		double pitch_glob_last = pitch_gu;

		while (Math.abs(pitch_glob_last - pit_gl) > 1e-10) // compare the previous guess with the newly computed pitch
		{
			double p = pitch_gu / 2.0; // wire width

			// delta is the dynamic share of inverter power, at most 1, so the logs below are never
			// positive. For delta = 1 the factors are 0.88² = 0.7744 and 0.73² = 0.5329.
			delta = (library.dynpowercalcInverter()) / ((library.dynpowercalcInverter()) + (library.leakagepowercalcInverter()));

			double delta_r = Math.pow((0.88 + 0.07 * Math.log(delta)), 2); // repeater sizing factor
			double eta_r = Math.pow((0.73 + 0.07 * Math.log(delta)), 2); // repeater insertion factor

			double alpha_size = 3.8e-8 / p * I_P.R / (1 - I_P.R);
			// As alpha_size tends to 0 (wide wires), wl tends to (1/3)/(1/3) = 1, which leaves the
			// bulk term unchanged.
			wl = 1.0 / 3.0 / (1.0 / 3 - alpha_size / 2 + alpha_size * alpha_size - Math.pow(alpha_size, 3) * Math.log(1 + 1 / alpha_size));

			// 1.67e-8: bulk resistivity of Cu (Ohm*m), 3.8e-8: electron mean free path in Cu (m)
			r_unit_nb = 1.67E-8 * (wl + 3.0 / 8 * 1.2 * (1 - I_P.P_SIZE) * (1 + I_P.AR) / I_P.AR * 3.8e-8 / p);

			// pitch (BOA)
			pit_gl = (0.7 / delta_r + 0.7 * eta_r + 0.7 * delta_r + 0.4 / eta_r) * 2.0 * l_global / (1 - I_P.MARGIN) * I_P.F * Math.sqrt(library.capPerUnitLength() * r_unit_nb / I_P.AR * (library.outputResistanceInverter()) * (library.inputCapacitanceInverter()) * area_per_st / NG_per_St);
			pitch_glob_last = pitch_gu;
			// Averaging the old guess with the new estimate damps the iteration, which stops once
			// the two differ by at most 1e-10 m.
			pitch_gu = (pit_gl + pitch_gu) / 2.0;
		}

		return pitch_gu;
	}

	/**
	 * Function to insert repeaters into wires
	 *
	 * @param n Number of repeaters per stratum
	 * @param l_max maximum interconnect length of each tier
	 * @param A_r Available area for repeaters
	 * @param power_max Maximum available power
	 *
	 */
	private void repeaterCalcEDP(double n, double l_max, double A_r, double power_max) {
		double v_a, s2, tot_l1, tot_l, R_w;

		s2 = 3.0;

		// Pitch is sized for l_max. The wire efficiency that follows subtracts via blockage from
		// power/ground, two per repeater already placed, and two per wire in the count difference
		// above l_max. Each via blocks a square of side pitch plus s2·FSIZE/2.
		pitch_rep = pitchLengthFrequency(library, area_per_st, NG_per_St, l_max); // calculate Wire pitch

		// BOA
		// Calculate wire efficiency
		eta_o = I_P.ROUTER_EFF - Math.sqrt((localInterconnects.nv_power_ground + 2 * totalNumberRepeatersStratum + 2.0 * (wireLengthDistribution.numberInterconnectsPerStratum(wireLengthDistribution.longestWire()) - wireLengthDistribution.numberInterconnectsPerStratum(l_max))) * Math.pow((pitch_rep + (s2 * I_P.FSIZE / 2.0)), 2) / area_per_st);

		// Scans l upward in steps of one gate pitch below l_max and keeps the first l whose wires
		// up to l_max fit in v_a. If none fits, l_min stays 0.0 and the frequency check below
		// rejects the level.
		l_min = 0.0;
		for (double l = 1.0; l < l_max; l = l + 1.0) {
			// get the total wire length according to the available routing resources
			v_a = eta_o * 2.0 * area_per_st / I_P.KAI / pitch_rep / Math.sqrt(area_per_st / NG_per_St); // Calculate available wirelength for wiring

			// This difference uses floored bounds, while tot_l below uses l_max unfloored.
			tot_l1 = wireLengthDistribution.cumulativeInterconnectLengthPerStratum(Math.floor(l_max)) - wireLengthDistribution.cumulativeInterconnectLengthPerStratum(Math.floor(l));
			if (tot_l1 < v_a) {
				l_min = l;
				break;
			}
		}

		// Calculate resistance of a global wire using the function defined in LibraryCells
		R_w = library.wireResistance(1.0, pitch_rep / 2.0, pitch_rep / 2.0 * I_P.AR);

		// Calculate repeater insertion factor and repeater sizing factor
		double delta = (library.dynpowercalcInverter()) / ((library.dynpowercalcInverter()) + (library.leakagepowercalcInverter()));
		double delta_r = Math.pow((0.88 + 0.07 * Math.log(delta)), 2); // repeater sizing factor
		double eta_r = Math.pow((0.73 + 0.07 * Math.log(delta)), 2); // repeater insertion factor

		// Total wire length in a tier
		tot_l = (wireLengthDistribution.cumulativeInterconnectLengthPerStratum(l_max) - wireLengthDistribution.cumulativeInterconnectLengthPerStratum(l_min)) * I_P.KAI * Math.sqrt(area_per_st / NG_per_St);

		size_r = delta_r * Math.sqrt((library.outputResistanceInverter()) * library.capPerUnitLength() / R_w / (library.inputCapacitanceInverter())); // sizing for repeaters
		Nr = eta_r * Math.sqrt(1 / (library.outputResistanceInverter()) * library.capPerUnitLength() * R_w / (library.inputCapacitanceInverter())) * tot_l; // number of repeaters

		A = Nr * library.areacalcInverter(size_r); // Total area of inverters in a level
		double np = 0.7 / delta_r + 0.7 * eta_r + 0.7 * delta_r + 0.4 / eta_r;
		double xo = Math.sqrt((library.outputResistanceInverter()) / library.capPerUnitLength() / R_w * (library.inputCapacitanceInverter()));
		double l_min_forfrequency_constraint = 10.0 / 11.0 * xo * np;
		// l_min is in gate pitches; multiplying by the gate pitch sqrt(area/gates) gives metres
		// for comparison with 10/11 · xo · np.
		double l_min_here = l_min * Math.sqrt(area_per_st / NG_per_St);
		power_rep = ((library.dynpowercalcInverter()) + (library.leakagepowercalcInverter())) * Nr * size_r; // power of repeaters

		// A level is accepted only if its repeaters fit the remaining area and power, the pitch is
		// at least 2·FSIZE, the repeaters are at least unit size, and the shortest wire exceeds
		// the frequency limit.
		if ((A < A_r) && (power_rep < power_max) && (pitch_rep >= 2.0 * I_P.FSIZE) && (size_r >= 1.0) && (l_min_here > l_min_forfrequency_constraint)) {
			Rep_flag = 1;
		} else {
			Rep_flag = 0;
		}
	}

	/**
	 * Function to return the pitch of repeater inserted wires in Semi-Global tier.
	 */
	public double[] pitchRepeaters() {
		// Returns the array itself, so changes a caller makes are seen here too.
		return pitchRepeaters;
	}

	/**
	 * Function to return the maximum wirelength of Semi-Global tier.
	 */
	public double[] lengthMaxRepeaters() {
		return lengthMaxRepeaters;
	}

	/**
	 * Function to return the wire efficiency of repeater inserted wires in Semi-Global tier when routing efficiency is I_P.ROUTER_EFF.
	 */
	public double[] wireEfficiencyRepeaters() {
		return wireEfficiencyRepeaters;
	}

	/**
	 * Function to return the total leakage power of Repeaters
	 *
	 * @return Sum total of leakage power of repeaters at all intermediate levels
	 */
	public double leakagePowerRepeaters() {
		return leakagePowerRepeaters;
	}

	/**
	 * Function to return the total dynamic power of Repeaters
	 *
	 * @return Sum total of dynamic power of repeaters at all intermediate levels
	 */
	public double dynamicPowerRepeaters() {
		return dynamicPowerRepeaters;
	}

	/**
	 * Function to return the total area of repeaters.
	 */
	public double totalAreaRepeaters() {
		return totalAreaRepeaters;
	}

	/**
	 * Function to return the total number of repeaters.
	 */
	public double totalNumberRepeaters() {
		return totalNumberRepeaters;
	}

	/**
	 * Function to return the total number of repeaters in a stratum.
	 */
	public double totalNumberRepeatersStratum() {
		return totalNumberRepeatersStratum;
	}

}
