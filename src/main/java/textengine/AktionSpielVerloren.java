/*
 * Ends the game as lost by passing false to spiel_beenden and always reports success; it
 * serialises as a gamelost action element.
 */
package textengine;

import java.io.IOException;
import java.io.OutputStreamWriter;

class AktionSpielVerloren extends Aktion
{
	// Konstruktor
	public AktionSpielVerloren(Spiel spiel)
	{
	  super(spiel);
	}
	
	// override
	public boolean ausfuehren() { get_spiel().spiel_beenden(false); return true; }
	
	public void xml_out(OutputStreamWriter ostr) throws IOException
	{
	  ostr.write("<action type=\"gamelost\" />\n");
	}
}
