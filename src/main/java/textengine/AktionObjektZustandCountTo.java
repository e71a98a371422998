/*
 * Moves an item's state one step toward the target state on each execution and serialises as an
 * objectstatecountto element.
 */
package textengine;

import java.io.IOException;
import java.io.OutputStreamWriter;

class AktionObjektZustandCountTo extends Aktion
{
	// Attribute
	private int obj;
	private int ziel_zustand;
	
	// Konstruktor
	public AktionObjektZustandCountTo(Spiel spiel, int obj_id, int ziel)
	{
	  super(spiel);
	  obj          = obj_id;
	  ziel_zustand = ziel;
	}
	
	// override
	public boolean ausfuehren()
	{
	  int zustand = get_spiel().get_gegenstaende().get_gegenstand_by_id(obj).get_zustand();
	  // At most one of these two steps applies: with target 5, state 3 becomes 4, state 6 becomes
	  // 5, and state 5 stays unchanged.
	  if ( zustand < ziel_zustand ) zustand++;
	  if ( zustand > ziel_zustand ) zustand--;
	  get_spiel().get_gegenstaende().get_gegenstand_by_id(obj).set_zustand(zustand);
	  return true;
	}
	
	public void xml_out(OutputStreamWriter ostr) throws IOException
	{
	  ostr.write("<action type=\"objectstatecountto\" object=\""+obj+"\" state=\""+ziel_zustand+"\" />\n");
	}
}
