/*
 * Sets the state of the item with id obj to the fixed value zustand and always reports success. It
 * serialises as an objectnewstate action element carrying the item id and the state.
 */
package textengine;

import java.io.IOException;
import java.io.OutputStreamWriter;

class AktionObjektNeuerZustand extends Aktion
{
	// Attribute
	private int obj;
	private int zustand;
	
	// Konstruktor
	public  AktionObjektNeuerZustand(Spiel spiel, int obj_id, int neuer_zustand)
	{
	  super(spiel);
	  obj      = obj_id;
	  zustand  = neuer_zustand;
	}
	
	// override
	public boolean ausfuehren() { get_spiel().get_gegenstaende().get_gegenstand_by_id(obj).set_zustand(zustand); return true; }
	
	public void xml_out(OutputStreamWriter ostr) throws IOException
	{
	  ostr.write("<action type=\"objectnewstate\" object=\""+obj+"\" state=\""+zustand+"\" />\n");
	}
}
