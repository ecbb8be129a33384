import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DeleteFeed extends HttpServlet {

	/**
	 * Constructor of the object.
	 */
	public DeleteFeed() {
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
		String feed=request.getParameter("sname");
		String user=request.getParameter("user");
		Connection con=null;
		try
		{
			
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
			con= DriverManager.getConnection("Jdbc:Odbc:newsalerts","news","alert");
			PreparedStatement st=con.prepareStatement("delete from userfeeds where uname=? and fname=?");
			st.setString(1,user);
			st.setString(2,feed);
			
			int x= st.executeUpdate();
			
			if(x>0)
			{
				response.sendRedirect("dfeedsuccess.jsp");
				out.println("Feed Data Inserted Sucessfully");
			}
			else
			{
				response.sendRedirect("dfeedunsuccess.jsp");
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
