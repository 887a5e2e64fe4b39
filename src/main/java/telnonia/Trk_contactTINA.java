package telnonia;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.Properties;

/**
 * Class Description:
 * Handles the contact with TINA using POST or GET .
 * Accepts a URL from which to receive results .
 * Passes back a result string.
 */
public class Trk_contactTINA{

  static final String className = "Trk_contactTINA";
  public static final String NOTCOMPLETE = "\n!!! Status: Tagging not complete.\n";
  public static final String ERRCODE = "???";
  public static final String TINAERRCODE = "!!!";
  public static final String OKCODE = "OK:";
  /**
   * Status held in result while a request is in progress, before any outcome is known.
   */
  public static final String NOREPLYET = "   ";
  public static final String FINISHED = "QED";
  public static final String NULLSTRING = "null";

  // string to hold returned code
  String replyFromTINA;    

  // string to hold the result of this object
  String result = "";

  // whether to use cache
  boolean useCaches;

  // proxy server
  String proxySrv;
  String proxyPrt;
    
  /**
   * Empty proxy fields mean no proxy until an overload with proxy arguments sets them.
   */
  Trk_contactTINA(){
    replyFromTINA = "";
    useCaches = false;
    proxySrv = "";
    proxyPrt = "";
  }

  /* 
   * Must call with arguments for proxy server and port - can be "" 
   */
  public String makeContactPost( String purl, String pdata,
                                 boolean puseCaches,
                                 String psrv, String pprt ) {
    useCaches = puseCaches;
    proxySrv = psrv; proxyPrt = pprt;
    return makeContactPost( purl, pdata );
  }


  /**
   * Result is NOREPLYET while running. It ends as the reply plus a timestamp, or as ERRCODE plus
   * the exception and a timestamp.
   */
  public String makeContactPost( String purl, String  pdata ) {
    Properties prop = null;
    InputStream in = null;
    String rs = "";
    result = NOREPLYET;
    replyFromTINA = "";
    try {
      // System properties are JVM-wide, so these proxy settings apply to every later HTTP
      // connection in the process.
      prop = System.getProperties();
      // set the proxy properties, defaulting the port to 8080
      if( proxySrv.equals("") == false ){
        prop.put( "http.proxyHost",       proxySrv );
        // A proxy server given with an empty port falls back to port 8080.
        if( proxyPrt.equals("") == false ) prop.put( "http.proxyPort",       proxyPrt );
        else prop.put( "http.proxyPort",       "8080" );
      }
      // no proxy server: clear the properties, so the connection goes direct
      else{
        System.clearProperty( "http.proxyHost" );
        System.clearProperty( "http.proxyPort" );
      }

      // establish a URL connection
      URL u = new URL( purl );
      URLConnection ucon = u.openConnection();
      // A URL that is not HTTP fails this cast, and the failure is reported as ERRCODE by the
      // catch below.
      HttpURLConnection hcon = (HttpURLConnection) ucon;
      hcon.setDoInput( true );      
      hcon.setDoOutput( true );      
      hcon.setUseCaches( useCaches );
      hcon.setRequestProperty( "Content-Type", "text/html" );

      // Write the data
      DataOutputStream dout = new DataOutputStream( hcon.getOutputStream() );
      // writeBytes keeps only the low byte of each char, so the data should be single-byte text.
      dout.writeBytes( pdata );
      dout.flush();
      dout.close();

      // Read the reply
      in = ucon.getInputStream();
      // Read through a reader with the platform default charset, so a character split between
      // two chunks is decoded whole.
      Reader reader = new InputStreamReader( in );
      char[] buffer = new char[4096];
      int bytesread;
      while( (bytesread = reader.read(buffer)) != -1){ 	
       String s = new String( buffer, 0, bytesread );
       rs = rs+s;
      }
      replyFromTINA = rs;
      result = OKCODE;
    }

    // if some error talking to TINA
    catch( Exception e ) {
      result = ERRCODE + "Trk_contactTINA: post unable to contact TINA\n" + e + getDateAndTime();
    }

     // if we managed to talk to TINA, close the connections
    if( result.equals(OKCODE) ){
      try { 
        in.close(); 
        // On success the result is the raw reply followed by the timestamp, with no OKCODE prefix.
        result = replyFromTINA + getDateAndTime();
      }

      // if some error managed to talk to TINA, but could not close files
      catch( Exception e ) {
        result = ERRCODE + "Trk_contactTINA: post could not close files\n" + e + getDateAndTime();   
      }
    }
    return result;
  }


  /* 
   * Must call with arguments for proxy server and port
   */
  public String makeContactGet( String purl, String pdata,
                                String psrv, String pprt ) {
    // Unlike the POST overload, this does not change useCaches.
    proxySrv = psrv; proxyPrt = pprt;
    return makeContactGet( purl, pdata );
  }


  public String makeContactGet( String purl, String  pdata ) {
    Properties prop = null;
    InputStream in = null;
    String rs = "";
    int i = 0;

    result = NOREPLYET;
    replyFromTINA = "";
    try {
      prop = System.getProperties();
      // set the proxy properties, defaulting the port to 8080
      if( proxySrv.equals("") == false ){
        prop.put( "http.proxyHost",       proxySrv );
        if( proxyPrt.equals("") == false ) prop.put( "http.proxyPort",       proxyPrt );
        else{
          prop.put( "http.proxyPort",       "8080" );
        }
      }
      // no proxy server: clear the properties, so the connection goes direct
      else{
        System.clearProperty( "http.proxyHost" );
        System.clearProperty( "http.proxyPort" );
      }
      // establish a URL connection
      URL u = new URL(purl);
      URLConnection ucon = u.openConnection();
      ucon.setDoInput(true);
      // GET always bypasses caches, whatever useCaches holds.
      ucon.setUseCaches(false);
      HttpURLConnection hcon = (HttpURLConnection) ucon;

      // Read the data
      in = hcon.getInputStream();
      Reader reader = new InputStreamReader( in );
      char[] buffer = new char[4096];
      int bytesread;
      while( (bytesread = reader.read(buffer)) != -1){  
        i++;
        String s = new String(buffer, 0, bytesread);
        rs = rs+s;
      }
      replyFromTINA = rs;
      result = OKCODE;
    }

    // if some error talking to TINA
    catch( Exception e ) {
      result = ERRCODE + "Trk_contactTINA: get unable to contact TINA\n" + 
                         e + getDateAndTime();
    }

    // if we managed to talk to TINA, close the connections
    if( result.equals(OKCODE) ){
      try { 
        in.close();
        // The reply stays in replyFromTINA; result only carries OKCODE, a marker and the
        // timestamp.
        result = OKCODE+"Trk_contactTINA: finished>"+ getDateAndTime();
      }

      // if some error talking to TINA, but could not close files
      catch( Exception e ) {
        result = ERRCODE + "Trk_contactTINA: get could not close files\n" + 
                           e + getDateAndTime(); 
      }
    }
    return result;
  }


  /**
   * Method description:
   * gets date and time as YYYY/MM/DD/HH/MM/SS/mmm
   */
  public String getDateAndTime(){
    Calendar d = Calendar.getInstance();
    return d.get(Calendar.YEAR)    + "/" + 
           (d.get(Calendar.MONTH)+1) + "/" +
           d.get(Calendar.DATE)    + "/" +
           d.get(Calendar.HOUR_OF_DAY) + "/" +
           d.get(Calendar.MINUTE)  + "/" +
           d.get(Calendar.SECOND)  + "/" +
           d.get(Calendar.MILLISECOND);
  }


  /**
   * Method description:
   * Returns the reply read from TINA
   */
  public String getReplyFromTINA(){
    return replyFromTINA;
  }


  /**
   * Method description:
   * Returns the result of processing this object
   */
  public String getResult(){
    return result;
  }

}
