/*
 * Item in the game world with flags, a position code, a numeric state and one variable slot;
 * conditions and actions read and change these through the getters and setters. serialisieren and
 * deserialisieren convert the mutable fields to and from a comma-separated line. The position
 * checks compare akt_pos with the original position, with 0 for the inventory, or with the current
 * room's id.
 */
package textengine;

import java.io.OutputStreamWriter;
import java.util.Vector;

public class Gegenstand extends BenanntesObjekt implements XMLObjekt
{
	private String bezeichnung;
	private boolean fest;        // Gegenstand kann nicht eingesammelt werden     ja/nein
	private boolean ablegbar;    // Gegenstand kann im Inventar abgelegt werden   ja/nein
	private boolean sichtbar;
	private int akt_pos;         // Position im Inventar, im Raum oder Zaubertruhe (z.B. 0 --> Spieler, 1 --> Raum 1, 2-->...)
	/**
	 * Set only in the constructor and left unchanged by deserialisieren, so an_org_pos always
	 * compares against the construction position.
	 */
	private int original_pos;
	private int zustand;         // Gegenstand im genormten Zustand (z.B. 0 --> voll, 1 --> angebrochen, 2 --> leer)
	/**
	 * Only element 0 is read or written; the constructor adds it so that serialisieren and
	 * deserialisieren can access index 0.
	 */
	private Vector<Integer>  variablen = new Vector<Integer>();
	
    // die Funktion analyse() ruft eine klassenspezifische Analysefunktion auf

	// Konstruktoren
	public Gegenstand(Spiel spiel, int id, String name, String bez, boolean _fest, boolean _ablegbar, boolean _sichtbar, int pos, int zustand_wert, int variablen_wert)
	{
	  super(spiel,id,name);
	  bezeichnung = bez;
	  fest     = _fest;
	  ablegbar = _ablegbar;
	  sichtbar = _sichtbar;
	  akt_pos  = pos;
	  original_pos = pos;
	  zustand  = zustand_wert;
	  variablen.add(variablen_wert);
	}
	public Gegenstand(Spiel spiel, int id, String name, String bez, boolean _fest, boolean _ablegbar, boolean _sichtbar, int pos, int zustand_wert)
	{ this(spiel,id,name,bez,_fest,_ablegbar,_sichtbar,pos,zustand_wert,0); }
	public Gegenstand(Spiel spiel, int id, String name, String bez, boolean _fest, boolean _ablegbar, boolean _sichtbar, int pos)
	{ this(spiel,id,name,bez,_fest,_ablegbar,_sichtbar,pos,0,0); }
	  
	// Funktionen
	public  String  serialisieren()
	{
	  // Field order is id, fest, ablegbar, sichtbar, akt_pos, zustand, variable. Example: id 7,
	  // fixed, not storable, visible, position 3, state 1 and variable 0 give "7,1,0,1,3,1,0".
	  return get_id()+","+(fest?1:0)+","+(ablegbar?1:0)+","+(sichtbar?1:0)+","+akt_pos+","+zustand+","+variablen.elementAt(0);
	}

	public  void deserialisieren(String daten)
	{
	  String[] werte = daten.trim().split(",");
	  // On an id mismatch a message is printed and no field changes. Non-numeric fields throw from
	  // parseInt, and missing fields throw from the array index.
	  if (get_id() != Integer.parseInt(werte[0])) {get_spiel().textausgabe("ID stimmt nicht!\n"); return;}
	  fest     = (Integer.parseInt(werte[1])==1)?true:false;
	  ablegbar = (Integer.parseInt(werte[2])==1)?true:false;
	  sichtbar = (Integer.parseInt(werte[3])==1)?true:false;
	  akt_pos  = Integer.parseInt(werte[4]);
	  zustand  = Integer.parseInt(werte[5]);
	  variablen.setElementAt(Integer.parseInt(werte[6]), 0);
	}
	
	public  void xml_out(OutputStreamWriter ostr)
	{
	}
	
	// getter
	public  String  get_bezeichnung() { return bezeichnung; }
	public  boolean ist_sichtbar()    { return sichtbar; }
	// setter
	public  void set_sichtbar(boolean s) { sichtbar = s; }
	
	// getter
	public  boolean ist_fest()  { return fest; }
	
	public  int     get_akt_pos() { return akt_pos; }
	public  void    set_akt_pos(int r) { akt_pos = r; }
	
	public  int     get_zustand() { return zustand; }
	public  void    set_zustand(int z) { zustand = z; }

	public  boolean in_inventar() { if ( akt_pos == 0 ) { return true; } return false; }
	
	public  boolean an_org_pos() { if ( akt_pos == original_pos ) { return true; } return false; }

	public  boolean in_akt_raum() { if ( akt_pos == get_spiel().get_akt_raum().get_id() ) { return true; } return false; }

	@Override
	public void analyse() { Objektanalyzer.analyse(this); }
}
