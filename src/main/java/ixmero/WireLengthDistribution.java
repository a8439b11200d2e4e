package ixmero;

/*
This class holds the stochastic wire-length distribution (Davis, from Rent's rule) of the gates of one stratum, with lengths in gate pitches:
1. Number of interconnects of each length and their cumulative number.
2. Cumulative interconnect length per stratum and for the whole die.
3. Longest and average wire length.
*/
public class WireLengthDistribution
{
	/*cumulativeNumber[l] and cumulativeLength[l] hold the number and total length of the wires of length 1 to l; index 0 holds none.*/
	private double[] cumulativeNumber;
	private double[] cumulativeLength;
	private int lmax;

	public WireLengthDistribution()
	{
		double n=I_P.NGATES/I_P.STRATA;
		double alpha=I_P.FO/(I_P.FO+1);
		double p=I_P.P;
		double sqrtN=Math.sqrt(n);

		/*Longest wire: the Manhattan path across a stratum plus TZ per extra stratum.*/
		lmax=(int) Math.round(2*sqrtN-2+(I_P.STRATA-1)*I_P.TZ);
		cumulativeNumber=new double[lmax+1];
		cumulativeLength=new double[lmax+1];
		for (int l=1;l<=lmax;l++)
		{
			double i=0;
			if (l<sqrtN)
				i=0.5*(Math.pow(l,3)/3-2*sqrtN*l*l+2*n*l)*Math.pow(l,2*p-4);
			else if (l<2*sqrtN)
				i=Math.pow(2*sqrtN-l,3)*Math.pow(l,2*p-4)/6;
			cumulativeNumber[l]=cumulativeNumber[l-1]+i;
			cumulativeLength[l]=cumulativeLength[l-1]+i*l;
		}
		/*Gamma normalises the distribution to Davis's total number of interconnects alpha*k*N*(1-N^(p-1)). It is taken
		over the integer lengths that are summed here: the closed form of Gamma integrates over continuous lengths, which
		leaves the sum about half as large again, most of it in the wires of length 1.*/
		double gamma=alpha*I_P.K*n*(1-Math.pow(n,p-1))/cumulativeNumber[lmax];
		for (int l=1;l<=lmax;l++)
		{
			cumulativeNumber[l]*=gamma;
			cumulativeLength[l]*=gamma;
		}
	}

	/*Longest wire in gate pitches.*/
	public double longestWire()
	{
		return lmax;
	}

	/*Index of the longest length at or below l, held within 0..longestWire().*/
	private int index(double l)
	{
		return (int) Math.max(0,Math.min(lmax,Math.floor(l)));
	}

	/*Number of interconnects of length 1 to l per stratum.*/
	public double numberInterconnectsPerStratum(double l)
	{
		return cumulativeNumber[index(l)];
	}

	/*Total length (gate pitches) of the interconnects of length 1 to l per stratum.*/
	public double cumulativeInterconnectLengthPerStratum(double l)
	{
		return cumulativeLength[index(l)];
	}

	/*Total length (gate pitches) of the interconnects of length 1 to l in the whole die.*/
	public double cumulativeInterconnectLength(double l)
	{
		return cumulativeInterconnectLengthPerStratum(l)*I_P.STRATA;
	}

	/*Average wire length in gate pitches.*/
	public double averageWireLength()
	{
		return cumulativeLength[lmax]/cumulativeNumber[lmax];
	}
}
