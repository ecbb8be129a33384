import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AddFeed extends HttpServlet {

	/**
	 * Constructor of the object.
	 */
	public AddFeed() {
		super();
	}

	/**
	 * The doGet method of the servlet. <br>
	 *
	 * This method is called when a form has its tag value method equals to get.
	 * 
	 * @param request the request send by the client to the server
	 * @param response the response send by the server to the client
	 * @throws ServletException if an error occurred
	 * @throws IOException if an error occurred
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
	
		response.setContentType("text/html");
		PrintWriter out = response.getWriter();
		String feed=request.getParameter("fname");
		String url=request.getParameter("furl");
		String user=request.getParameter("user");
		Connection con=null;
		try
		{
			
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
			con= DriverManager.getConnection("Jdbc:Odbc:newsalerts","news","alert");
			PreparedStatement st=con.prepareStatement("Insert into userfeeds values(?,?,?)");
			st.setString(1,user);
			st.setString(2,feed);
			st.setString(3,url);
			PreparedStatement st1=con.prepareStatement("Insert into feeds values(feeds_seq.nextval,?,?)");
			st1.setString(1,feed);
			st1.setString(2,url);
			int x= st.executeUpdate();
			st1.executeUpdate();
			if(x>0)
			{
				response.sendRedirect("feedsuccess.jsp");
				out.println("Feed Data Inserted Sucessfully");
			}
			else
			{
				response.sendRedirect("feedunsuccess.jsp");
				out.println("Feed Data Insert Un-Sucessfull");
			}
			
		}
		catch(Exception ex) 
		{ 
			ex.printStackTrace();
			out.println("Data Insert Un-Sucessfull");
		}
		finally
		{
			try { if(con!=null) con.close(); } catch(Exception ex) {}
		}
	}

	/**
	 * The doPost method of the servlet. <br>
	 *
	 * This method is called when a form has its tag value method equals to post.
	 * 
	 * @param request the request send by the client to the server
	 * @param response the response send by the server to the client
	 * @throws ServletException if an error occurred
	 * @throws IOException if an error occurred
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
	}

}
