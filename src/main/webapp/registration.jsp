<html><body>
<h2>News Alerts: Registration</h2>
${unique}
<form action="Registration" method="get">
User Name <input name="username"><br>
Password <input type="password" name="password"><br>
Email <input name="email"><br>
<input type="submit" value="Register">
</form>
</body></html>
