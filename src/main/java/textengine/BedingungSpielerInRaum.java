/*
 * Compares the current room's id with the stored room id and serialises as a playerinroom
 * condition element.
 */
package textengine;

import java.io.IOException;
import java.io.OutputStreamWriter;

class BedingungSpielerInRaum extends Bedingung
{
	// Attribute
	private int raum;
	
	// Konstruktor
	public BedingungSpielerInRaum(Spiel spiel, int raum_id)
	{
	  super(spiel);
	  raum = raum_id;
	}
	
	// override
	public boolean pruefen()
	{
	  // Only the room ids are compared, not the room objects.
	  if ( get_spiel().get_akt_raum().get_id() == raum ) { return true; }
	  return false;
	}
	
	public void xml_out(OutputStreamWriter ostr) throws IOException
	{
	  ostr.write("<condition type=\"playerinroom\" room=\""+raum+"\" />\n");
	}
}
