/*
 * Holds a command code with an untyped argument; getCommand returns an empty string instead of
 * null.
 */
package telnonia;

public class Trk_Command {
  String cmd;
  Object arg;
  protected static final String CMD001 = "001";
  protected static final String CMD002 = "002";
  
  public Trk_Command(String pcmd, Object parg ) {
    cmd = pcmd;
    arg = parg;
  }
  public String getCommand() {
    if( cmd!=null ) return cmd;
    return "";
  }
  public Object getArg() {
    return arg;
  }
  /**
   * The argument is printed only when a command is set.
   */
  public void print() {
    if( cmd != null ){
      System.out.println("Command "+cmd);
      System.out.println("Object ");
      System.out.println(arg);
    }
    else {
      System.out.println("Null command ");
    }
  }

}
