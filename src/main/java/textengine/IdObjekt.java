/*
 * Base game object with an integer id that is fixed at construction, plus id comparisons and a
 * debug dump through Objektanalyzer.
 */
package textengine;

public class IdObjekt extends Spielobjekt 
{

	private int id;
	
	public IdObjekt(Spiel spiel, int i) 
	{
		super(spiel);
		id = i;
	}

	public void analyse()
	{
		// Overload resolution uses the static type of this, so this always calls the IdObjekt
		// overload. Subclasses must override analyse to reach their own overload.
		Objektanalyzer.analyse(this);
	}

	public int get_id() 
	{
		return id;
	}

	public boolean ist_id(int i)
	{
		if(id == i)
			return true;
		else
			return false;
	}
	
	public boolean gleiche_id(IdObjekt obj)
	{
		if(id == obj.id)
			return true;
		else
			return false;
	}
}
