/*
 * True when the position of the item with id obj equals the current room's id. It serialises as an
 * objectincurrentroom condition element.
 */
package textengine;

import java.io.IOException;
import java.io.OutputStreamWriter;

class BedingungObjektInAktRaum extends Bedingung
{
	// Attribute
	private int obj;
	
	// Konstruktor
	public BedingungObjektInAktRaum(Spiel spiel, int obj_id)
	{
	  super(spiel);
	  obj = obj_id;
	}
	
	// override
	public boolean pruefen() { return get_spiel().get_gegenstaende().get_gegenstand_by_id(obj).in_akt_raum(); }
	
	public void xml_out(OutputStreamWriter ostr) throws IOException
	{
	  ostr.write("<condition type=\"objectincurrentroom\" object=\""+obj+"\" />\n");
	}
}
