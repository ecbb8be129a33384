<a href="menu.jsp">Back to the menu</a>
