package ixmero;

import javax.swing.JOptionPane;

/**
 * Class with fundamental functions for semi-global tier.
 * 
 * This class determines the number of semi-global tiers required to accommodate the chip given the wireLength distribution, chip area, chip power, chip freq.
 *   
  */
public class SemiGlobalWires_Pre {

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

	// REPEATERS

	/**
	 * The number of repeaters used on semi-global tiers per stratum.
	 *
	 */
	private double numberRepeatersPerStratum;

	// ARRAYS FOR SEMI-GLOBAL TIER
	/**
	 * Array of wire pitch at all levels in the semi-global tier. (m)
	 *
	 */
	public double[] pitch;

	/**
	 * Array of wire efficiency (routing efficiency) at all levels in the semi-global tier. (dimensionless)
	 */
	public double[] wireEfficiency;

	/**
	 * Array of maximum wirelength at each Semi-Global tier.
	 *
	 */
	public double[] lengthMax;

	/**
	 * Number of semi-global tiers required to accommodate all routed interconnects
	 *
	 */
	public int numberTiers;

	// TEMP VARIABLES FOR SEMI-GLOBAL TIER
	/**
	 * Design parameter used in the spacing term of the intermediate metal pitch.
	 *
	 * @see SemiGlobalWires_Pre#lengthMax
	 */
	private double s;

	/**
	 * Number of gates in a stratum
	 */
	private double NG_per_St;

	/**
	 * Area of a stratum. (m^2)
	 */
	private double area_per_st;

	/**
	 * Used as dummy variable for wire length to assist in calculations for determining the minimum interconnect length that should be assigned a new intermediate metal level.
	 *
	 * @see SemiGlobalWires_Pre#lengthMax
	 */
	private double dummy_l_last;

	/**
	 * Constructor of class for pre-processing
	 *
	 * @param givenLibrary Pointer of LibraryCells class
	 * @param wireLength Pointer of WireLengthDistribution class
	 * @param givenLocalInterconnects Pointer of LocalInterconnects class
	 * @param Nr Number of Repeaters per stratum
	 *
	 */
	public SemiGlobalWires_Pre(LibraryCells givenLibrary, WireLengthDistribution wireLength, LocalInterconnects givenLocalInterconnects, double Nr) {

		library = givenLibrary;
		wireLengthDistribution = wireLength;
		localInterconnects = givenLocalInterconnects;
		numberRepeatersPerStratum = Nr;

		s = 3.0;

		NG_per_St = I_P.NGATES / I_P.STRATA;
		area_per_st = I_P.AREA / (I_P.STRATA);

		// 100 entries; each pass writes up to index numberTiers + 2.
		pitch = new double[100];
		wireEfficiency = new double[100];
		lengthMax = new double[100];

		//-------------------Start of Semiglobal Computations---------------------------
		double l_last = givenLocalInterconnects.lengthMax[0];

		// Index 0 mirrors the local tier, so semi-global tiers start at index 1 and l_last starts
		// at the local tier's longest wire.
		pitch[0] = givenLocalInterconnects.pitch[0]; // semi-global on top of local
		lengthMax[0] = givenLocalInterconnects.lengthMax[0]; // global on top of local
		wireEfficiency[0] = givenLocalInterconnects.wireEfficiency[0];

		// standard metal pitch scaling scheme for nano tech
		// numberTiers: keep track of number of tiers
		// find lmax based on number of avl. wire tracks
		// if pitch is less than 2*f, then find lmax by keeping pitch constant = 2*f

		numberTiers = 0; // semi-global and above

		// Each pass fills tier numberTiers + 1, and the loop ends only when l_last reaches the
		// longest wire.
		while (l_last < wireLengthDistribution.longestWire()) {
			pitch[numberTiers + 1] = 2.0 * I_P.FSIZE;
			double v_a;

			// Tries the minimum pitch 2·FSIZE first. lengthMax is the first l at which wires
			// between l_last and l exceed v_a; if none does, it stays at the longest wire.
			for (double l = l_last; l <= wireLengthDistribution.longestWire(); l = l + 1.0) {
				wireEfficiency[numberTiers + 1] = I_P.ROUTER_EFF - Math.sqrt((localInterconnects.nv_power_ground + 2 * numberRepeatersPerStratum + 2.0 * (wireLengthDistribution.numberInterconnectsPerStratum(wireLengthDistribution.longestWire()) - wireLengthDistribution.numberInterconnectsPerStratum(l))) * Math.pow((pitch[numberTiers + 1] + (s * I_P.FSIZE / 2.0)), 2) / area_per_st); // wire efficiency

				// available routing resources for the tier
				v_a = wireEfficiency[numberTiers + 1] * 2 * area_per_st / I_P.KAI / pitch[numberTiers + 1] / Math.sqrt(area_per_st / NG_per_St); // Calculate available wire length

				// available routing resources for the tier
				if ((wireLengthDistribution.cumulativeInterconnectLengthPerStratum(l) - wireLengthDistribution.cumulativeInterconnectLengthPerStratum(l_last)) > v_a) {

					lengthMax[numberTiers + 1] = l;

					break;

				}

				else // assign l_max to normal metal pitch scaling
				{
					lengthMax[numberTiers + 1] = wireLengthDistribution.longestWire();
				}

			} // l

			// check if max delay condition is met at l_max (Keep constant pitch but increase height to 1.1x by using barrier for thin wires)
			// check if max delay condition is met at l_max: min pitch of 2F
			if (!(I_P.F * 1.1 * library.wireResistance((lengthMax[numberTiers + 1] * Math.sqrt(area_per_st / NG_per_St)), pitch[numberTiers + 1] / 2.0, pitch[numberTiers + 1] / 2.0 * I_P.AR) * library.capPerUnitLength() * lengthMax[numberTiers + 1] * Math.sqrt(area_per_st / NG_per_St) < 0.25)) // Check if max delay condition is met at lmax (delay per gate pitch)
			{

				// Reached when the delay check at lengthMax fails: the pitch is then sized for
				// each candidate length and the scan is repeated.
				for (double l = l_last; l < wireLengthDistribution.longestWire(); l = l + 1.0) {
					double pitch_hold = pitchLengthFrequency(l);

					double wire_eff = I_P.ROUTER_EFF - Math.sqrt((localInterconnects.nv_power_ground + 2 * numberRepeatersPerStratum + 2.0 * (wireLengthDistribution.numberInterconnectsPerStratum(wireLengthDistribution.longestWire()) - wireLengthDistribution.numberInterconnectsPerStratum(l))) * Math.pow((pitch_hold + (s * I_P.FSIZE / 2.0)), 2) / area_per_st); // wire efficiency

					v_a = wire_eff * 2 * area_per_st / I_P.KAI / pitch_hold / Math.sqrt(area_per_st / NG_per_St);

					if ((wireLengthDistribution.cumulativeInterconnectLengthPerStratum(l) - wireLengthDistribution.cumulativeInterconnectLengthPerStratum(l_last)) > v_a) {
						lengthMax[numberTiers + 1] = l;
						pitch[numberTiers + 1] = pitch_hold;
						wireEfficiency[numberTiers + 1] = wire_eff;
						// Copied to l_last only when the resulting pitch stays at or above
						// 2·FSIZE; the clamped branch below sets l_last itself.
						dummy_l_last = lengthMax[numberTiers + 1];

						break;
					}

				} // lengthMax at which rc of tier is constant

				//This block is used if the pitch is below 2xF.
				if (pitch[numberTiers + 1] < 2.0 * I_P.FSIZE) {
					// A frequency-derived pitch below 2·FSIZE is raised to 2·FSIZE, and lengthMax
					// is found again at that pitch.
					pitch[numberTiers + 1] = 2.0 * I_P.FSIZE;

					for (double l = l_last; l < wireLengthDistribution.longestWire(); l = l + 1.0) {
						wireEfficiency[numberTiers + 1] = I_P.ROUTER_EFF - Math.sqrt((localInterconnects.nv_power_ground + 2 * numberRepeatersPerStratum + 2.0 * (wireLengthDistribution.numberInterconnectsPerStratum(wireLengthDistribution.longestWire()) - wireLengthDistribution.numberInterconnectsPerStratum(l))) * Math.pow((pitch[numberTiers + 1] + (s * I_P.FSIZE / 2.0)), 2) / area_per_st); // wire efficiency

						v_a = wireEfficiency[numberTiers + 1] * 2 * area_per_st / I_P.KAI / pitch[numberTiers + 1] / Math.sqrt(area_per_st / NG_per_St); // available wire length

						if ((wireLengthDistribution.cumulativeInterconnectLengthPerStratum(l) - wireLengthDistribution.cumulativeInterconnectLengthPerStratum(l_last)) > v_a) {
							lengthMax[numberTiers + 1] = l;
							l_last = lengthMax[numberTiers + 1];

							break;
						}

					} // l

				} // if pitch<2*f
				else {
					l_last = dummy_l_last;
				}

			} // check for constant rc

			else {
				pitch[numberTiers + 1] = 2.0 * I_P.FSIZE;
				l_last = lengthMax[numberTiers + 1];

			} // else below if max delay condition is met at lmax (scaled pitch)

			// The dialog blocks, then System.exit ends the whole program, so no caller receives a
			// result.
			if (numberTiers == 80) {
				JOptionPane.showMessageDialog(null, "This combination of parameters does not enable a design. Requires more than 20 metal levels!");
				System.exit(0);
			}

			// TOP SEMI-GLOBAL TIER

			// if the total length of the last tier is less than the total on the top level
			// add a tier for it
			// Exception: if the last tier is the only tier required
			double pit_gl = pitchLengthFrequency(wireLengthDistribution.longestWire());

			double eta_glob = 0.4;

			double v_a_glob = eta_glob * 2 * area_per_st / I_P.KAI / pit_gl / Math.sqrt(area_per_st / NG_per_St);

			// available wire length at the global tier

			if ((wireLengthDistribution.cumulativeInterconnectLengthPerStratum(wireLengthDistribution.longestWire()) - wireLengthDistribution.cumulativeInterconnectLengthPerStratum(l_last)) < v_a_glob)
			{
				// If all wires above l_last fit on a top tier sized for the longest wire, that
				// tier goes at index numberTiers + 2. Setting l_last to the longest wire ends the
				// while loop, and numberTiers rises by two in this pass.
				lengthMax[numberTiers + 2] = wireLengthDistribution.longestWire();
				pitch[numberTiers + 2] = pit_gl;
				wireEfficiency[numberTiers + 2] = eta_glob;
				numberTiers = numberTiers + 1;
				l_last = wireLengthDistribution.longestWire();// avoid repeating the computation

			} // if not optimal, but still there are wires, add global tier

			numberTiers += 1;
		}

	}

	//-------------------End of Semiglobal Computations-----------------------------

	// Function: pitch calculation for Semiglobal using length and frequency
	/**
	 * Function to calculate wire pitch of a global interconnect based on length and frequency.
	 * 
	 * @param l_global Length of a global interconnect (in gate pitches).
	 * 
	 * @return Wire pitch (meter)
	 * 
	 */
	private double pitchLengthFrequency(double l_global) // l_global: wire length in terms of gates (#)
	{
		double wl, r_unit_nb;

		// l_global is in gate pitches; the area/gates factor inside the root turns it into metres.
		// The guess uses bulk I_P.RHO.
		double pitch_gu = 2.0 * Math.sqrt(1.1 * I_P.RHO / I_P.AR * library.capPerUnitLength() * I_P.F / (1 - I_P.MARGIN) * area_per_st / NG_per_St) * l_global; // initial pitch guess

		double pit_gl = 0.0;
		double pitch_glob_last = pitch_gu;

		while (Math.abs(pitch_glob_last - pit_gl) > 1e-10) {
			double p = pitch_gu / 2.0; // wire width

			// CORRECTION FACTOR NOT REQUIRED AS MAX RISE TIME CONDITION DOES NOT COME IN TO PLAY
			// CORRECTION FACTOR REQUIRED ONLY FOR SEMIGLOBAL TIER

			double alpha_size = 3.8E-8 / p * I_P.R / (1 - I_P.R);
			wl = 1.0 / 3.0 / (1.0 / 3 - alpha_size / 2 + alpha_size * alpha_size - Math.pow(alpha_size, 3) * Math.log(1 + 1 / alpha_size));

			// 1.67e-8: bulk resistivity of Cu (Ohm*m), 3.8e-8: electron mean free path in Cu (m)
			r_unit_nb = 1.67E-8 * (wl + 3.0 / 8 * 1.2 * (1 - I_P.P_SIZE) * (1 + I_P.AR) / I_P.AR * 3.8E-8 / p);

			// pitch (BOA)
			pit_gl = 2.0 * Math.sqrt(1.1 * r_unit_nb / I_P.AR * library.capPerUnitLength() * I_P.F / (1 - I_P.MARGIN) * area_per_st / NG_per_St) * l_global;
			pitch_glob_last = pitch_gu;
			// Damped step: the new guess is the mean of the old guess and the estimate, and the
			// loop stops once they differ by at most 1e-10 m.
			pitch_gu = (pit_gl + pitch_gu) / 2.0;

		}
		return pitch_gu;
	}
}
