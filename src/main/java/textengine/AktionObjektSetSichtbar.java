/*
 * Sets the visibility flag of the item with id obj and always reports success.
 */
package textengine;

import java.io.IOException;
import java.io.OutputStreamWriter;

class AktionObjektSetSichtbar extends Aktion
{
	// Attribute
	private int obj;
	private boolean sichtbar;
	
	// Konstruktor
	public AktionObjektSetSichtbar(Spiel spiel, int obj_id, boolean sichtbar_neu)
	{
	  super(spiel);
	  obj       = obj_id;
	  sichtbar  = sichtbar_neu;
	}
	
	// override
	public boolean ausfuehren() { get_spiel().get_gegenstaende().get_gegenstand_by_id(obj).set_sichtbar(sichtbar); return true; }
	
	public void xml_out(OutputStreamWriter ostr) throws IOException
	{
   	  // The flag is encoded in the element type rather than in an attribute: objectsetvisible for
   	  // true, objectsetinvisible for false.
   	  if ( sichtbar )
		ostr.write("<action type=\"objectsetvisible\" object=\""+obj+"\" />\n");
      else
		ostr.write("<action type=\"objectsetinvisible\" object=\""+obj+"\" />\n");
	}
}
