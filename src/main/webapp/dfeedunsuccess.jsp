<html><body>
You have no feed of that name.
<a href="menu.jsp">Back to the menu</a>
</body></html>
