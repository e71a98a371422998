/*
 * True when the item with id obj is at position 0, which Gegenstand treats as the inventory. It
 * serialises as an objectininventory condition element.
 */
package textengine;

import java.io.IOException;
import java.io.OutputStreamWriter;

class BedingungObjektInInventar extends Bedingung
{
	// Attribute
	private int obj;
	
	// Konstruktor
	public BedingungObjektInInventar(Spiel spiel, int obj_id)
	{
	  super(spiel);
	  obj = obj_id;
	}
	
	// override
	public boolean pruefen() { return get_spiel().get_gegenstaende().get_gegenstand_by_id(obj).in_inventar(); }
	
	public void xml_out(OutputStreamWriter ostr) throws IOException
	{
	  ostr.write("<condition type=\"objectininventory\" object=\""+obj+"\" />\n");
	}
}
