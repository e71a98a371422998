package textengine;

import java.io.OutputStreamWriter;
import java.util.Vector;

/**
 * Spielregeln legen die grundsaetzliche Funktionalitaet fest. Sie beruhen auf folgenden Grundprinzip:
 * 
 * Der Spieler gibt ein Kommando ein, bestehend aus einem Befehl wie "untersuche" oder "gehe" und (meist) einem Gegenstand
 * bzw. einer Richtung. Dieses Kommando wird zur Laufzeit mit den Triggern der Regeln abgeglichen.
 * 
 * Jede Regel besteht aus drei Teilen:
 * 
 * (1) Triggermenge: Diese Elemente bestimmen, ob die Regel einschlaegig ist. Sobald ein Trigger auf das Kommando passt,
 * wird die Bedingungsmenge geprueft.
 * 
 * (2) Bedingungsmenge: Ist eine dieser Bedingungen nicht erfuellt, wird die Regel trotz passendem Trigger nicht ausgefuehrt.
 * 
 * (3) Aktionsmenge: Die Aktionen werden der Reihe nach ausgefuehrt. Ist "single_action" gesetzt, endet die Ausfuehrung nach
 * der ersten erfolgreichen Aktion.
 * 
 * Ueber den Parameter "sym" wird festgelegt, ob die Trigger auch bei vertauschten Objektpositionen passen (z.B. "verwende" mit
 * "fackel" und "schnur" bzw. "schnur" und "fackel"). Per Default ist dies ausgeschaltet. xml_out() ist nicht implementiert. */
public class Spielregel extends Spielobjekt implements XMLObjekt
{
    /** Durch die Trigger wird festgelegt, wann die Regel gilt, d.h. ausgefuehrt werden kann. */
    private Vector<Trigger> trigger = new Vector<Trigger>();

    /** Bei den Bedingungen kann Regel trotz anspringender Trigger nicht erfolgreich ausgefuehrt werden. */
    private Vector<Bedingung> bedingungen = new Vector<Bedingung>();

    /** Die Aktionen werden nacheinander ausgefuehrt (bei "single_action" nur bis zur ersten erfolgreichen). */
    private Vector<Aktion> aktionen = new Vector<Aktion>();

    /** Ist "true" gesetzt, so passen die Trigger auch bei vertauschten Objekten. */
    boolean symmetrie;

    /** Die einzelnen Aktionen müssen nicht mehr zwangsweise hintereinander ausgefuehrt werden. Wenn diese Variable gesetzt ist, dann 
     * wird die Regel abgebrochen, sobald irgendeine Aktion einmal erfolgreich war. */
    private boolean single_action;

    /**
     * Legt die Regel mit einem ersten Trigger (cmd,obj1,obj2) an.
     * @param cmd Uebergeordneter Befehl
     * @param obj1 Objekt 1 der Regel
     * @param obj2 Objekt 2 der Regel
     */
    public Spielregel(Spiel spiel,int cmd,int obj1,int obj2, boolean sym, boolean single)
    {
        super(spiel);
        // With sym set, every trigger of this rule also matches the two objects in swapped order.
        this.symmetrie = sym;
        // With single set, the actions stop after the first one that succeeds.
        this.single_action = single;
        this.add_trigger(cmd, obj1, obj2);
    }
    public Spielregel(Spiel spiel,boolean sym, boolean single)
    {
        super(spiel);
        this.symmetrie = sym;
        this.single_action = single;
    }
    public Spielregel(Spiel spiel,int cmd,int obj1,int obj2, boolean sym)  {  this(spiel,cmd,obj1,obj2,sym,false);  }
    public Spielregel(Spiel spiel,int cmd,int obj1,int obj2)  {  this(spiel,cmd,obj1,obj2,false,false);  }
    /**
     * -1 stands for "no object", so a one-object command only matches if the parser also gives
     * obj2 as -1.
     */
    public Spielregel(Spiel spiel,int cmd,int obj1)  {  this(spiel,cmd,obj1,-1,false,false);  }
    public Spielregel(Spiel spiel,int cmd)  {  this(spiel,cmd,-1,-1,false,false);  }

    /**
     * Prueft, ob einer der Trigger auf das Kommando (cmd,obj1,obj2) passt.
     */
    private boolean ist_trigger(int cmd,int obj1,int obj2)
    {
        for(int iter=0;iter<this.trigger.size();iter++)
            if(this.trigger.elementAt(iter).ist_trigger(cmd, obj1, obj2,this.symmetrie))  return true;
        return false;
    }

    /**
     * Prueft, ob die Bedingungen erfuellt sind (und somit ausgefuehrt werden kann).
     * @return true bzw. false
     */
    private boolean pruefe_bedingungen()
    {
        // All conditions must hold; a rule with no conditions always passes.
        for(int iter=0;iter<this.bedingungen.size();iter++)
            if(this.bedingungen.elementAt(iter).pruefen()==false) return false;
        return true;
    }

    /** Fuehrt Aktionen aus. Die Engine liefert "true", wenn mindestens eine Aktion ein "true" liefert.
     * @return Erfolg (true: mindestens eine Aktion meldet "ERFOLG").
     */
    private boolean fuehre_aktionen_aus()
    {
        boolean erfolg=false;

        // Without single_action, every action runs even after one succeeds; the result is true if
        // any of them succeeded.
        for(int iter=0;iter<this.aktionen.size();iter++)
            if(this.aktionen.elementAt(iter).ausfuehren())
            {
                if(this.single_action==true)  return true;
                erfolg=true;
            }
        return erfolg;
    }

    public void add_bedingung(Bedingung bedingung)  {  this.bedingungen.add(bedingung);  }
    public void add_aktion(Aktion aktion)  {  this.aktionen.add(aktion);  }
    public void add_trigger(int cmd,int obj1,int obj2)  {  this.trigger.add(new Trigger(cmd,obj1,obj2));  }
    public void add_trigger(Trigger t)  {  this.trigger.add(t);  }

    /** Fuehrt eine Regel aus, falls das Kommando (cmd,obj1,obj2) registriert ist.
     * Dazu werden zuerst die zutreffenden Trigger ermittelt, die Bedingungsprüfung vorgenommen und dann je nachdem
     * die Aktionen ausgefuehrt.
     * @return false: Regel wurde nicht (erfolgreich) ausgefuehrt. true: mindestens eine Aktion war erfolgreich
     */
    public boolean ausfuehren(int cmd,int obj1,int obj2)
    {
        // Conditions are checked only after a trigger matches, so condition code runs only for
        // matching commands.
        if(!this.ist_trigger(cmd,obj1,obj2)) return false;
        if(!this.pruefe_bedingungen()) return false;
        return this.fuehre_aktionen_aus();
    }

    @Override public void xml_out(OutputStreamWriter ostr) {}
}
