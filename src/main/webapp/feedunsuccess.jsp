<html><body>
The feed could not be added.
<a href="menu.jsp">Back to the menu</a>
</body></html>
