/*
 * Rebuilds a row of direction buttons from the current room's available direction ids each time
 * erzeuge_richtungen is called.
 */
package gui;

import java.util.Vector;

import javax.swing.JLabel;

import textengine.Gegenstand;

public class Richtungspanel extends Spielpanel {

	private static final long serialVersionUID = 1L;

	public Richtungspanel(Spielframe s) {
		super(s);
	}
	
	public void erzeuge_richtungen() {
		clear_panel();
		add(new JLabel("Verfügbare Richtungen:"));
		Vector<Integer> richtungen = get_spielframe().get_spiel().get_akt_raum().get_verfuegbare_richtungen();
		for (int iter = 0; iter < richtungen.size(); ++iter) {
			// Directions are stored as objects, so their label and id come from the game's object
			// list.
			Gegenstand g = get_spielframe().get_spiel().get_gegenstaende().get_gegenstand_by_id(richtungen.elementAt(iter));
			Richtungsbutton b = new Richtungsbutton(get_spielframe(), g.get_name(), g.get_id());
			add(b);
		}
	}

}
