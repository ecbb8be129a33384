<html><body>
Feed deleted.
<a href="menu.jsp">Back to the menu</a>
</body></html>
