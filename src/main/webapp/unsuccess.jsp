<html><body>
Registration failed.
<a href="registration.jsp">Try again</a>
</body></html>
