/*
 * A location with a name, a description and a list of exits. Each exit is stored as the id of a
 * Gegenstand. An exit counts, is printed or matches only while that item is visible, and the items
 * are looked up through the game's item list.
 */
package textengine;

import java.io.OutputStreamWriter;
import java.util.Vector;

public class Raum extends IdObjekt implements XMLObjekt
{
	private String name;
	private String beschreibung;
	/**
	 * Ids of the items that act as exits, in the order they were added. An id that is not in the
	 * item list makes the lookups throw id_not_found.
	 */
	private Vector<Integer> ausgaenge = new Vector<Integer>();
	
	/**
	 * The override is needed so that this has the static type Raum and the Raum overload of
	 * Objektanalyzer is chosen.
	 */
	@Override
	public void analyse()
	{
		Objektanalyzer.analyse(this);
	}
	
	public Raum(Spiel spiel, int id, String n, String beschr) 
	{
		super(spiel, id);
		name = n;
		beschreibung = beschr;
	}

	public Raum(Spiel spiel, int id, String n) 
	{
		// A room built this way starts with an empty description.
		this(spiel,id,n,"");
	}

	public Vector<Integer> get_verfuegbare_richtungen()
	{
		Vector<Integer> v = new Vector<Integer>();
		for(int iter=0; iter<ausgaenge.size(); iter++)
		{
			Gegenstand ptr = get_spiel().get_gegenstaende().get_gegenstand_by_id(ausgaenge.elementAt(iter));
			if(ptr.ist_sichtbar())
				v.add(ptr.get_id());
		}
		return v;
	}

	public void schreibe_verfuegbare_richtungen_kurz()
	{
		StringBuffer out = new StringBuffer("Richtungen: ");
		int anz=0;
		
		for(int iter=0; iter<ausgaenge.size(); iter++)
		{
			Gegenstand ptr = get_spiel().get_gegenstaende().get_gegenstand_by_id(ausgaenge.elementAt(iter));
			if(ptr.ist_sichtbar())
			{
				if(++anz!=1) out.append(", ");
				out.append(Utilities.start_capitalized(ptr.get_name()));
			}
		}
		get_spiel().textausgabe("\n"+get_spiel().fmt(out.toString()));
	}
	
	/**
	 * Returns the id of the first visible exit whose item partially matches s, or -1 when none
	 * does.
	 */
	public int get_ausgangid_by_partial_name_match(String s)
	{
		for(int iter=0; iter<ausgaenge.size(); iter++)
		{
			int id=ausgaenge.elementAt(iter);
			Gegenstand ptr = get_spiel().get_gegenstaende().get_gegenstand_by_id(id);
			if(ptr.ist_sichtbar())
				if(ptr.partial_name_match(s))
					return id;
		}
		return -1;
	}
	
	public void xml_out(OutputStreamWriter ostr) {}
	
	public String get_beschreibung() {
		return beschreibung;
	}

	public void set_beschreibung(String b) {
		beschreibung = b;
	}
	public String get_name() {
		return name;
	}

	public void add_ausgang(int id) {
		ausgaenge.add(id);
	}
}
