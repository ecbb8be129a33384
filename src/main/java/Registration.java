import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class Registration extends HttpServlet {

	/**
	 * Constructor of the object.
	 */
	public Registration() {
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
		String email=request.getParameter("email");
		HttpSession ss=request.getSession(true);
		Connection con=null;
		try
		{
			
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
			con= DriverManager.getConnection("Jdbc:Odbc:newsalerts","news","alert");
			Statement st=con.createStatement();
			PreparedStatement insert=con.prepareStatement("Insert into users values(?,?,?)");
			insert.setString(1,uname);
			insert.setString(2,pass);
			insert.setString(3,email);
			String chk="";
			int exists=0;
			ResultSet rs=st.executeQuery("select * from users");
			while(rs.next())
			{
				chk=rs.getString(1);
				if(chk.equals(uname))
				{
					ss.putValue("unique","User Name Already Exist");
					exists=1;
					break;
				}
			}
			
			if(exists==1)
			{
			response.sendRedirect("registration.jsp");	
			return;
			}
			
			int x= insert.executeUpdate();
			if(x>0)
			{
				response.sendRedirect("success.jsp");
				out.println("Data Inserted Sucessfully");
			}
			else
			{
				response.sendRedirect("unsuccess.jsp");
				out.println("Data Insert Un-Sucessfull");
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
