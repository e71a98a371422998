/*
 * Checks that an item's current state differs from a given value and serialises as an
 * objectnotinstate condition element.
 */
package textengine;

import java.io.IOException;
import java.io.OutputStreamWriter;

class BedingungObjektHatNichtZustand extends Bedingung
{
	// Attribute
	private int obj;
	private int zustand;
	
	// Konstruktor
	public BedingungObjektHatNichtZustand(Spiel spiel, int obj_id, int zustand_wert)
	{
	   super(spiel);
	   obj      = obj_id;
	   zustand  = zustand_wert;
	}
	
	// override
	public boolean pruefen()
	{
	  // Example: with zustand 2, an item in state 0 passes and an item in state 2 fails.
	  if ( get_spiel().get_gegenstaende().get_gegenstand_by_id(obj).get_zustand() != zustand ) { return true; }
      return false;
	}
	
	public void xml_out(OutputStreamWriter ostr) throws IOException
	{
	  ostr.write("<condition type=\"objectnotinstate\" object=\""+obj+"\" state=\""+zustand+"\" />\n");
	}
}
