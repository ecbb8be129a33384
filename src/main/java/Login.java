import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class Login extends HttpServlet {

	/**
	 * Constructor of the object.
	 */
	public Login() {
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
		String uname=request.getParameter("username");
		String pass=request.getParameter("password");
		
		Connection con=null;
		try
		{
			HttpSession ss=request.getSession(true);
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
			con= DriverManager.getConnection("Jdbc:Odbc:newsalerts","news","alert");
			PreparedStatement st=con.prepareStatement("Select uname from users where uname=? and pass = ?");
			st.setString(1,uname);
			st.setString(2,pass);
			ResultSet rs=st.executeQuery();
			String un="";
			while(rs.next())
			{
			 un=rs.getString(1);
			
			}
			if(un.length()==0)
			{
			response.sendRedirect("invaliduser.jsp");
			out.println("Invalid UserName & Password");
			}
			else{
				ss.putValue("user",un);
				response.sendRedirect("menu.jsp");
			}
		}
		catch(Exception ex)
		{ 
			ex.printStackTrace();
			out.println("Login Un-Sucessfull");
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
