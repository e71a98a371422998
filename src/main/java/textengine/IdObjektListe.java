/*
 * Ordered store of IdObjekt entries kept in a Vector, with linear lookup by id. It enforces unique
 * ids when objects are added and reports failures through its own unchecked exceptions.
 */
package textengine;

import java.util.Vector;

public class IdObjektListe extends Spielobjekt 
{

	public IdObjektListe(Spiel s) 
	{
		super(s);
	}

	/**
	 * Thrown by get_objekt_by_id when no entry has the requested id, and carries that id.
	 */
	public static class id_not_found extends RuntimeException
	{
		private static final long serialVersionUID = 1L;
		public int id;
		public id_not_found(int i)
		{
			id=i;
		}
	}

	public static class objekt_not_found extends RuntimeException
	{
		private static final long serialVersionUID = 1L;
	}

	/**
	 * Thrown by add_objekt when an object with the same id is already stored. It carries the
	 * rejected object, and the list stays unchanged.
	 */
	public static class duplicate_id extends RuntimeException
	{
		private static final long serialVersionUID = 1L;
		public IdObjekt obj;
		public duplicate_id(IdObjekt o)
		{
			obj=o;
		}
	}
	
	protected Vector<IdObjekt> objekte = new Vector<IdObjekt>();

	public boolean ist_enthalten(int id)
	{
		for(int iter=0; iter<objekte.size(); iter++)
			if(objekte.elementAt(iter).ist_id(id))
				return true;
		return false;
	}
	
	/**
	 * Compares by reference, not by id, so a different object that has the same id does not count.
	 */
	public boolean ist_enthalten(IdObjekt obj)
	{
		for(int iter=0; iter<objekte.size(); iter++)
			if(objekte.elementAt(iter) == obj)
				return true;
		return false;
	}
	
	public IdObjekt get_objekt_by_id(int id)
	{
		for(int iter=0; iter<objekte.size(); iter++)
			if(objekte.elementAt(iter).ist_id(id))
				return objekte.elementAt(iter);
		throw new id_not_found(id);
	}
	
	/**
	 * The id check runs before the add, which keeps every id in the list unique. This lets
	 * get_objekt_by_id return the first match as the only one.
	 */
	public void add_objekt(IdObjekt obj)
	{
		if(ist_enthalten(obj.get_id()))
			throw new duplicate_id(obj);
		objekte.add(obj);
	}
	
	public int size()
	{
		return objekte.size();
	}
	
}
