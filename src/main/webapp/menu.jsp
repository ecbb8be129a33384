<%@page import="java.sql.*"%>
<html><body>
<h2>News Alerts: ${user}</h2>
<form action="AddFeed" method="get">
Feed Name <input name="fname"> URL <input name="furl">
<input type="hidden" name="user" value="${user}">
<input type="submit" value="Add Feed">
</form>
<form action="DeleteFeed" method="get">
Feed Name <input name="sname">
<input type="hidden" name="user" value="${user}">
<input type="submit" value="Delete Feed">
</form>
<h3>Your feeds</h3>
<%
Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
Connection con=DriverManager.getConnection("Jdbc:Odbc:newsalerts","news","alert");
PreparedStatement st=con.prepareStatement("select fname from userfeeds where uname=?");
st.setObject(1,session.getAttribute("user"));
ResultSet rs=st.executeQuery();
while(rs.next())
{
	String fname=rs.getString(1);
%>
<a href="<%=fname.replaceAll(" ","")%>.jsp"><%=fname%></a><br>
<%
}
con.close();
%>
</body></html>
