/*
 * Moves the item with id obj to position raum by setting its current position and always reports
 * success. It serialises as an objectnewpos action element carrying both ids.
 */
package textengine;

import java.io.IOException;
import java.io.OutputStreamWriter;

class AktionObjektNeuePos extends Aktion
{
	// Attribute
	private int obj;
	private int raum;
	
	// Konstruktor
	public AktionObjektNeuePos(Spiel spiel, int obj_id, int raum_id)
	{
	  super(spiel);
	  obj  = obj_id;
	  raum = raum_id;
	}
	
	// override
	public boolean ausfuehren() { get_spiel().get_gegenstaende().get_gegenstand_by_id(obj).set_akt_pos(raum); return true; }
	
	public void xml_out(OutputStreamWriter ostr) throws IOException
	{
	  ostr.write("<action type=\"objectnewpos\" object=\""+obj+"\" pos=\""+raum+"\" />\n");
	}
}
