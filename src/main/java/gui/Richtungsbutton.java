package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import textengine.Spiel;

/**
 * Button for one direction; sends CMD_GEHE with the direction id as its object.
 */
public class Richtungsbutton extends Spielbutton {

	private static final long serialVersionUID = 1L;
	
	private int richtung;
	
	public Richtungsbutton(Spielframe spielframe, String text, int r) {
		super(spielframe, text);
		richtung = r;
		this.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Selecting CMD_GEHE first clears any earlier object choice, so the direction
				// becomes the first object.
				get_spielframe().add_befehl(Spiel.CMD_GEHE);
				get_spielframe().add_objekt(richtung);
			}
		});
	}

}
