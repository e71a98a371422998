/*
 * Object panel filled from the game's inventory id list; the frame places it in a scroll pane on
 * the east side.
 */
package gui;

import java.util.Vector;

public class Inventarpanel extends Gegenstandspanel {

	private static final long serialVersionUID = 1L;

	public Inventarpanel(Spielframe s) {
		super(s);
	}

	@Override
	public Vector<Integer> get_gegenstaende() {
		return get_spielframe().get_spiel().get_gegenstaende().get_inventar();
	}

	@Override
	public String get_header() {
		return "Inventar:";
	}
	
}
