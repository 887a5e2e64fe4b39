package telnonia;

/**
 * Class Description:
 * Handles munging of file names
 */

public class Trk_fileNameJuggler{

  static final String className = "Trk_fileNameJuggler";
  
  Trk_fileNameJuggler(){ }

  /**
   * Method description:
   * Returns file name without dot extension and dot e.g. fubar.c becomes fubar
   * Assumes that .ext may only occur once within filename
   */
  public String getNameLessDotExt( String pfileName ) {
    int i;
    String returnName = pfileName;
  
    i = pfileName.indexOf(".");
    if( i > 0 ) returnName = pfileName.substring(0,i);
    return returnName;
  }

 /**
  * Method description:
  * Get extension of a file name
  */
 public String getExt( String pfileName ) {
    int i;
    String ext = "";
 
    i = pfileName.indexOf(".") + 1;
    int l = pfileName.length();
    if( i > 0 ) ext = pfileName.substring(i,l);
    return ext;
  }

  /**
   * Method description:
   * Returns file name up to the first dot, also dropping the character
   * just before that dot
   * e.g. fubar.c.tmp becomes fuba
   */
  public String getNameLessDotExtLess1( String pfileName ) {
    int i;
    String returnName = pfileName;
  
    i = pfileName.indexOf(".");
    if( i > 0 ) returnName = pfileName.substring(0,i-1);
    return returnName;
  }

  /**
   * Method description:
   * Returns file name with new extension
   * e.g. fubar.c becomes fubar.tmp
   * Assumes that .ext may only occur once within filename
   */
  public String getNameWithNewExt( String pfileName, String pnewExt ) {
    int i;
    String returnName = pfileName;
  
    i = pfileName.indexOf(".");
    if( i > 0 ) returnName = pfileName.substring(0,i+1)+pnewExt;
    else returnName = pfileName + "." + pnewExt; 
    return returnName;
  }
}
