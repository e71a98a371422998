/*
 * Holds a player command: its name as the command word, how many objects it needs, a syntax line,
 * and a description that the command list prints as help.
 */
package textengine;

public class Befehl extends BenanntesObjekt
{
	private int benoetigte_objekt_anz;
	private String syntax;
	private String beschreibung;
	
	public void analyse()
	{
	  Objektanalyzer.analyse(this);
	}
	
	// Konstruktor
	public Befehl(Spiel spiel, int id, String cmd, int anz, String syn, String beschr)
	{
	  super(spiel,id,cmd);
	  benoetigte_objekt_anz = anz;
	  syntax        = syn;
	  beschreibung  = beschr;
	}
	
	// getter
	public  int     get_benoetigte_objekt_anz() {return benoetigte_objekt_anz;}
	public  String  get_syntax()    {return syntax;}
	public  String  get_beschreibung()  {return beschreibung;}
}
