/*
 * Adds name lookups to the id-keyed object list; each lookup returns the id of a matching named
 * object.
 */
package textengine;

public class BenObjektListe extends IdObjektListe
{
	// Konstruktor
	public BenObjektListe(Spiel spiel) { super(spiel); }
	
	public  int  get_id_by_partial_name_match(String suchtext)
	{
		for (int iter=0; iter<objekte.size(); iter++) {
			BenanntesObjekt ptr = (BenanntesObjekt)objekte.elementAt(iter);
			// The first match in list order wins, so with duplicate names the earlier entry's id
			// is returned; -1 means no match.
			if (ptr.partial_name_match(suchtext)) {return ptr.get_id();}
		}
		return -1;  // Fehlercode zurueck
	}
	
	public  int  get_id_by_exact_name_match(String suchtext)
	{
		for (int iter=0; iter<objekte.size(); iter++) {
			BenanntesObjekt ptr = (BenanntesObjekt)objekte.elementAt(iter);
			if (ptr.exact_name_match(suchtext)) {return ptr.get_id();}
		}
		return -1;  // Fehlercode zurueck
	}
}
