/*
 * True while the item with id obj is at the position it was created with, using the item's own
 * check. It serialises as an objectatoriginalpos condition element.
 */
package textengine;

import java.io.IOException;
import java.io.OutputStreamWriter;

class BedingungObjektAnOrgPos extends Bedingung
{
	// Attribute
	private int obj;
	
	// Konstruktor
	public BedingungObjektAnOrgPos(Spiel spiel, int obj_id)
	{
	  super(spiel);
	  obj = obj_id;
	}
	
	// override
	public boolean pruefen() { return get_spiel().get_gegenstaende().get_gegenstand_by_id(obj).an_org_pos(); }
	
	public void xml_out(OutputStreamWriter ostr) throws IOException
	{
	  ostr.write("<condition type=\"objectatoriginalpos\" object=\""+obj+"\" />\n");
	}
}
