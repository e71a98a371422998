/*
 * Ends the game as won by passing true to spiel_beenden and always reports success; it serialises
 * as a gamewon action element.
 */
package textengine;

import java.io.IOException;
import java.io.OutputStreamWriter;

class AktionSpielGewonnen extends Aktion
{
	// Konstruktor
	public AktionSpielGewonnen(Spiel spiel)
	{
	  super(spiel);
	}
	
	// override
	public boolean ausfuehren() { get_spiel().spiel_beenden(true); return true; }
	
	public void xml_out(OutputStreamWriter ostr) throws IOException
	{
	  ostr.write("<action type=\"gamewon\" />\n");
	}
}
