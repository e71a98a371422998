/*
 * Command list that looks up commands by id and prints each command's syntax and description in
 * list order under a heading.
 */
package textengine;

public class Befehlsliste extends BenObjektListe
{
	// Konstruktor
	public Befehlsliste(Spiel spiel) { super(spiel); }

	public Befehl get_befehl_by_id(int id) { return (Befehl)get_objekt_by_id(id); }
	
	public void schreibe_verfuegbare_befehle()
	{
	  get_spiel().textausgabe("\nVerfuegbare Befehle:\n------------------------\n");
		
	  for ( int iter=0; iter<objekte.size(); iter++ )
	  {
		// The cast assumes every stored object is a Befehl.
		Befehl ptr = (Befehl)objekte.elementAt(iter);
		get_spiel().textausgabe(ptr.get_syntax()+", "+ptr.get_beschreibung()+"\n");
	  }
	  
	  get_spiel().textausgabe("\n");
	}
}
