/*
 * Negates the item's visibility flag, so it is true when the item with id obj is hidden. It
 * serialises as an objectnotvisible condition element with the item id.
 */
package textengine;

import java.io.IOException;
import java.io.OutputStreamWriter;

class BedingungObjektIstNichtSichtbar extends Bedingung
{
	// Attribute
	private int obj;
	
	// Konstruktor
	public BedingungObjektIstNichtSichtbar(Spiel spiel, int obj_id)
	{
	  super(spiel);
	  obj = obj_id;
	}
	
	// override
	public boolean pruefen() { return !get_spiel().get_gegenstaende().get_gegenstand_by_id(obj).ist_sichtbar(); }
	
	public void xml_out(OutputStreamWriter ostr) throws IOException
	{
	  ostr.write("<condition type=\"objectnotvisible\" object=\""+obj+"\" />\n");
	}
}
