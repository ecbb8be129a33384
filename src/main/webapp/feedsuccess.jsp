<html><body>
Feed added.
<a href="menu.jsp">Back to the menu</a>
</body></html>
