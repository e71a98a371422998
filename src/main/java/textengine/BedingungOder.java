/*
 * Combines any number of conditions with a logical OR, evaluated in insertion order, and
 * serialises them nested inside a conditionor element. The two-argument constructor adds a pair of
 * conditions in one step.
 */
package textengine;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Vector;

public class BedingungOder extends Bedingung
{
	// Attribute
	private Vector<Bedingung> bedingungen = new Vector<Bedingung>();
	
	// Konstruktor
	public BedingungOder(Spiel spiel) { super(spiel); }
	public BedingungOder(Spiel spiel, Bedingung bedingung1, Bedingung bedingung2)
	{
	  super(spiel);
	  add_bedingung(bedingung1);
	  add_bedingung(bedingung2);
	}
	
	// Methoden
	public void add_bedingung(Bedingung bedingung) { bedingungen.add(bedingung); }
	
	// override
	public boolean pruefen()
	{
	  // Returns on the first true condition and skips the rest; an empty list yields false.
	  for ( int iter=0; iter<bedingungen.size(); iter++ )
	  {
		if ( bedingungen.elementAt(iter).pruefen() ) { return true; }
	  }
	  return false;
	}
	
	public void xml_out(OutputStreamWriter ostr) throws IOException
	{
	  ostr.write("<conditionor>\n");
	   
	  for ( int iter=0; iter<bedingungen.size(); iter++ )
		bedingungen.elementAt(iter).xml_out(ostr);
	   
	  ostr.write("</conditionor>\n");
	}
}
