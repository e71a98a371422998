/*
 * True when the item with id obj has its fixed flag set, read through ist_fest. It serialises as
 * an objectfixed condition element carrying the item id.
 */
package textengine;

import java.io.IOException;
import java.io.OutputStreamWriter;

class BedingungObjektFest extends Bedingung
{
	// Attribute
	private int obj;
	
	// Konstruktor
	public BedingungObjektFest(Spiel spiel, int obj_id)
	{
	  super(spiel);
	  obj = obj_id;
	}
	
	// override
	public boolean pruefen() { return get_spiel().get_gegenstaende().get_gegenstand_by_id(obj).ist_fest(); }
	
	public void xml_out(OutputStreamWriter ostr) throws IOException
	{
	  ostr.write("<condition type=\"objectfixed\" object=\""+obj+"\" />\n");
	}
}
