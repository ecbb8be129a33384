/*
 * Downloads one feed link on its own thread, which the constructor starts, and copies the response
 * bytes unchanged into a file named after the feed (spaces removed, .xml added) under the
 * newsdata.dir directory. Success and failure are only reported on the console, so a failed
 * download leaves the file missing or partial.
 */
package aggregator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class Crawler extends Thread {
	String feedurl="";
	 String name="";
	public Crawler(String nm, String rssLink) {		
		name=nm;
		feedurl=rssLink;
		// The thread starts as soon as it is built, so callers only join it; calling start again
		// would throw IllegalThreadStateException.
		start();
	}

	public void run()
	 {
		InputStream in = null;
		OutputStream out = null;
		try
		{
			 System.out.println("Crawling Started ....");
			 // The feed link becomes the file part of an http URL whose host and port come from
			 // proxy.host and proxy.port, with built-in defaults.
			 URL url = new URL("http",System.getProperty("proxy.host","172.16.16.100"),Integer.getInteger("proxy.port",3128),feedurl);
		     URLConnection connection = url.openConnection();
		     in = connection.getInputStream();
		    // Spaces are stripped the same way XMLReader builds its file names, so both sides
		    // agree on the path.
		    String fileName=name.replaceAll(" ","");
		    out = new FileOutputStream(new File(System.getProperty("newsdata.dir","C:\\NewsData"),fileName+".xml"));
		     // Copy resource to file:
		     int b;
		     while ((b=in.read()) != -1) 
		    {         out.write(b);      }
		      System.out.println("Crawling Done: "+name);
		}
	      catch(Exception ex)
	      {
	    	  ex.printStackTrace();
	      }
	      finally
	      {
	    	  try { if(out!=null) out.close(); if(in!=null) in.close(); } catch(Exception ex) {}
	      }
	 }
}
