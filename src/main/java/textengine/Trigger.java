package textengine;

import java.io.OutputStreamWriter;

/** Irgendwo müssen die erlaubten "Triggerkombinationen" hinterlegt werden bzw. geprueft werden.
 * Dafür ist diese Klasse gedacht.
 */
public class Trigger implements XMLObjekt
{
    private int cmd;
    private int obj1;
    private int obj2;

    public Trigger(int cmd,int obj1,int obj2)
    {
        this.cmd = cmd;
        this.obj1 = obj1;
        this.obj2 = obj2;
    }

    /**
     * Prueft, ob das Kommando zu diesem Trigger passt (bei sym auch mit vertauschten Objekten).
     * @param cmd
     * @param obj1
     * @param obj2
     * @return Zulaessigkeit (true: Trigger matcht)
     */
    public boolean ist_trigger(int cmd,int obj1,int obj2, boolean sym)
    {
        // The command must always match exactly; only the two objects may be swapped, and only
        // when sym is set.
        if(this.cmd == cmd && ( (sym==false && this.obj1 == obj1 && this.obj2 == obj2)
            || (sym==true && (    (this.obj1 == obj1 && this.obj2 == obj2) || (this.obj1 == obj2 && this.obj2==obj1)))))
            return true;
        return false;
    }

    @Override public void xml_out(OutputStreamWriter ostr) {}

    public int get_cmd() {return cmd;}
    public int get_obj1() {return obj1;}
    public int get_obj2() {return obj2;}

}
