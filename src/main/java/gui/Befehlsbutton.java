/*
 * Button carrying one fixed command id, which every click passes to the owning frame's add_befehl
 * to start a new command selection.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Befehlsbutton extends Spielbutton {

	private static final long serialVersionUID = 1L;

	private int befehl;
	
	public Befehlsbutton(Spielframe spielframe, String text, int cmd) {
		super(spielframe, text);
		befehl = cmd;
		this.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				get_spielframe().add_befehl(befehl);
			}
		});
	}
	
}
