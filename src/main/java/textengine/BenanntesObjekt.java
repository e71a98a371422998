/*
 * Id object with a name that can be matched without regard to case, either in full or by prefix.
 */
package textengine;

public class BenanntesObjekt extends IdObjekt
{
	private String name;
	
	public void analyse() {Objektanalyzer.analyse(this);}
	public BenanntesObjekt(Spiel spiel, int id, String objekt_name)
	{
	  super(spiel,id);
	  name = objekt_name;
	}

	public  boolean  partial_name_match(String suchtext)
	{
	  // Prefix check: "sch" matches "Schluessel". A search text longer than the name fails here,
	  // before substring could throw.
	  if ( suchtext.length() > name.length() ) { return false; }
	  return suchtext.equalsIgnoreCase( name.substring(0, suchtext.length()) );
	}

	public  boolean  exact_name_match(String suchtext) { return suchtext.equalsIgnoreCase(name); }

	public  String  get_name() { return name; }
}
