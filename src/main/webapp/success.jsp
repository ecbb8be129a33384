<html><body>
Registered successfully.
<a href="index.jsp">Log in</a>
</body></html>
