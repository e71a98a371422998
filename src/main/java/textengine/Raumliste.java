/*
 * Registry of Raum objects that reuses the id lookup of IdObjektListe.
 */
package textengine;

import java.io.OutputStreamWriter;

public class Raumliste extends IdObjektListe
{
	public Raumliste(Spiel s) 
	{
		super(s);
	}
	
	public Raum get_raum_by_id(int id)
	{
		// Throws id_not_found for an unknown id.
		return (Raum)get_objekt_by_id(id);
	}
	
	public void xml_out(OutputStreamWriter ostr)
	{
	}
	
}
