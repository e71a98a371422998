/*
 * Switches the game to the room with id raum through the game's room change and always reports
 * success. It serialises as a changeroom action element.
 */
package textengine;

import java.io.IOException;
import java.io.OutputStreamWriter;

class AktionRaumwechsel extends Aktion
{
	// Attribute
	private int raum;
	
	// Konstruktor
	public AktionRaumwechsel(Spiel spiel, int raum_id)
	{
	  super(spiel);
	  raum = raum_id;
	}
	
	// override
	public boolean ausfuehren() { get_spiel().wechsel_raum(raum); return true; }
	
	public void xml_out(OutputStreamWriter ostr) throws IOException
	{
	  ostr.write("<action type=\"changeroom\" room=\""+raum+"\" />\n");
	}
}
