/*
 * True when the item with id obj is not fixed, the negation of ist_fest. It serialises as an
 * objectnotfixed condition element carrying the item id.
 */
package textengine;

import java.io.IOException;
import java.io.OutputStreamWriter;

class BedingungObjektLose extends Bedingung
{
	// Attribute
	private int obj;
	
	// Konstruktor
	public BedingungObjektLose(Spiel spiel, int obj_id)
	{
	  super(spiel);
	  obj = obj_id;
	}
	
	// override
	public boolean pruefen() { return !get_spiel().get_gegenstaende().get_gegenstand_by_id(obj).ist_fest(); }
	
	public void xml_out(OutputStreamWriter ostr) throws IOException
	{
	  ostr.write("<condition type=\"objectnotfixed\" object=\""+obj+"\" />\n");
	}
}
