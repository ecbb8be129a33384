/*
 * Reads each feed name and link from the feeds table, then downloads and renders the feeds
 * strictly one after another.
 */
package aggregator;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

public class Main {

	public static void main(String[] args) {
		try
		{
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
			Connection con= DriverManager.getConnection("Jdbc:Odbc:newsalerts","news","alert");
			ResultSet rs=con.createStatement().executeQuery("select fname, furl from feeds");
			while(rs.next())
			{
				// join blocks until the download thread ends, so parsing never starts on a file
				// still being written.
				new Crawler(rs.getString(1),rs.getString(2)).join();
				new XMLReader().Readerxml(rs.getString(1));
			}
			con.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
