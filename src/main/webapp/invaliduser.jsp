<html><body>
Invalid User Name or Password.
<a href="index.jsp">Try again</a>
</body></html>
