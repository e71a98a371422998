/*
 * Prints a debug description of game objects to standard output. Each overload prints the class
 * label and the fields relevant to that type.
 */
package textengine;

public class Objektanalyzer 
{

	/**
	 * The compile-time type picks the overload, so a Gegenstand passed as an IdObjekt prints only
	 * the class label and the id. The added "\n" after println leaves a blank line between fields.
	 */
	public static void analyse(IdObjekt o)
	{ 
		System.out.println("Klasse: "+"IdObjekt"+"\n");
		System.out.println("ID: "+o.get_id()+"\n");
	}
	
	public static void analyse(BenanntesObjekt o)
	{ 
		System.out.println("Klasse: "+"BenanntesObjekt"+"\n");
		System.out.println("ID: "+o.get_id()+"\n");
		System.out.println("Name: "+o.get_name()+"\n");
	}
	
	public static void analyse(Gegenstand o)
	{ 
		System.out.println("Klasse: "+"Gegenstand"+"\n");
		System.out.println("ID: "+o.get_id()+"\n");
		System.out.println("Name: "+o.get_name()+"\n");
		System.out.println("Bezeichnung: "+o.get_bezeichnung()+"\n");
	}
		
	public static void analyse(Befehl o)
	{ 
		System.out.println("Klasse: "+"Befehl"+"\n");
		System.out.println("ID: "+o.get_id()+"\n");
		System.out.println("Name: "+o.get_name()+"\n");
		System.out.println("Beschreibung: "+o.get_beschreibung()+"\n");
	}
		
	public static void analyse(Raum o)
	{ 
		System.out.println("Klasse: "+"Raum"+"\n");
		System.out.println("ID: "+o.get_id()+"\n");
		System.out.println("Beschreibung: "+o.get_beschreibung()+"\n");
	}
		
}
