package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button for one direction; sends command 9 with the direction id as its object.
 */
public class Richtungsbutton extends Spielbutton {

	private static final long serialVersionUID = 1L;
	
	private int richtung;
	
	public Richtungsbutton(Spielframe spiel, String text, int r) {
		super(spiel, text);
		richtung = r;
		this.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Selecting command 9 first clears any earlier object choice, so the direction
				// becomes the first object.
				get_spielframe().add_befehl(9);
				get_spielframe().add_objekt(richtung);
			}
		});
	}

}
