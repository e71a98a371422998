/*
 * Prints a stored text through the game's formatter and serialises that text as the body of an
 * actiontext element.
 */
package textengine;

import java.io.IOException;
import java.io.OutputStreamWriter;

class AktionTextausgabe extends Aktion
{
	// Attribute
	private String text;
	
	// Konstruktor
	public AktionTextausgabe(Spiel spiel, String ausgabe_text)
	{
	  super(spiel);
	  text = ausgabe_text;
	}
	
	public boolean ausfuehren()
	{
	  // Empty text prints nothing, not even the trailing newline.
	  if ( text.isEmpty() == false ) { get_spiel().textausgabe(get_spiel().fmt(text)+"\n"); }
	  return true;
	}
	
	public void xml_out(OutputStreamWriter ostr) throws IOException
	{
	   ostr.write("<actiontext>\n");
		
	   ostr.write(text+"\n");
		
	   ostr.write("</actiontext>\n");
	}
}
