/*
 * Object panel filled from the game's hotspot id list; the frame places it in a scroll pane on the
 * west side.
 */
package gui;

import java.util.Vector;

public class Hotspotpanel extends Gegenstandspanel {

	private static final long serialVersionUID = 1L;

	public Hotspotpanel(Spielframe s) {
		super(s);
	}

	@Override
	public Vector<Integer> get_gegenstaende() {
		return get_spielframe().get_spiel().get_gegenstaende().get_hotspots();
	}

	@Override
	public String get_header() {
		return "Gegenstände:";
	}
	
}
