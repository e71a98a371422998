/*
 * Base for panels that list objects as a vertical column of buttons under a heading. Subclasses
 * supply the id list and the heading text. Each call to erzeuge_buttons rebuilds the whole column
 * from scratch.
 */
package gui;

import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JLabel;

import textengine.Gegenstand;

public abstract class Gegenstandspanel extends Spielpanel {

	private static final long serialVersionUID = 1L;
	
	public Gegenstandspanel(Spielframe s) {
		super(s);
		setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
	}
	
	public abstract Vector<Integer> get_gegenstaende();
	
	public abstract String get_header();
	
	public void erzeuge_buttons() {
		clear_panel();
		JLabel lbl = new JLabel(get_header());
		lbl.setFont(lbl.getFont().deriveFont(16.0f));
		add(lbl);
		Vector<Integer> gegenstaende = get_gegenstaende();
		// Ids that are not found in the object list make get_gegenstand_by_id throw id_not_found.
		for (int iter = 0; iter < gegenstaende.size(); ++iter) {
			Gegenstand g = get_spielframe().get_spiel().get_gegenstaende().get_gegenstand_by_id(gegenstaende.elementAt(iter));
			// The button shows the object's name but carries its id, so a click hands the id to
			// add_objekt.
			Gegenstandsbutton b = new Gegenstandsbutton(get_spielframe(), g.get_name(), g.get_id());
			add(b);
		}
	}
	
}
