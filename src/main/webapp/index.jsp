<html><body>
<h2>News Alerts: Login</h2>
<form action="Login" method="get">
User Name <input name="username"><br>
Password <input type="password" name="password"><br>
<input type="submit" value="Login">
</form>
<a href="registration.jsp">New user? Register</a>
</body></html>
