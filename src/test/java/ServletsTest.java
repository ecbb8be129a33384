/*
 * Drives the Registration, Login, AddFeed and DeleteFeed servlets through doGet with mocked
 * request, response and session, then checks the redirects, session values and database rows they
 * leave. JUnit builds a new instance per test method, so each test gets fresh mocks and stubs.
 * params stubs request parameters, and rows counts matching rows over its own connection. The
 * session count taken in setUp and compared after each test checks that every servlet closes the
 * connection it opened.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The servlets through doGet, on the in-memory newsalerts data source that Surefire sets. */
class ServletsTest {

	HttpServletRequest request = mock(HttpServletRequest.class);
	HttpServletResponse response = mock(HttpServletResponse.class);
	HttpSession session = mock(HttpSession.class);
	/**
	 * Rows in information_schema.sessions before the test; the after-each check demands the same
	 * count, so any connection left open fails the test.
	 */
	int sessions;

	@BeforeEach
	void setUp() throws Exception {
		when(request.getSession(true)).thenReturn(session);
		when(response.getWriter()).thenReturn(new PrintWriter(new StringWriter()));
		// Loading the class runs its static block, which registers the driver with DriverManager
		// so jdbc:odbc URLs resolve.
		Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
		sessions = rows("information_schema.sessions");
	}

	@AfterEach
	void everyServletClosesItsConnection() throws Exception {
		assertEquals(sessions, rows("information_schema.sessions"));
	}

	/**
	 * Takes name, value pairs; stubbing a name again replaces its earlier value.
	 */
	void params(String... pairs) {
		for (int i = 0; i < pairs.length; i += 2) {
			when(request.getParameter(pairs[i])).thenReturn(pairs[i + 1]);
		}
	}

	/**
	 * The where text follows "count(*) from", so it holds the table and any clause; values bind to
	 * its ? marks in order, from index 1.
	 */
	static int rows(String where, String... values) throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:odbc:newsalerts", "news", "alert")) {
			PreparedStatement st = con.prepareStatement("select count(*) from " + where);
			for (int i = 0; i < values.length; i++) {
				st.setString(i + 1, values[i]);
			}
			ResultSet rs = st.executeQuery();
			// count(*) always yields one row, so next needs no check.
			rs.next();
			return rs.getInt(1);
		}
	}

	@Test
	void registrationRefusesATakenName() throws Exception {
		params("username", "ann", "password", "pw", "email", "ann@example.com");
		new Registration().doGet(request, response);
		verify(response).sendRedirect("success.jsp");
		// Same parameters again; verify expects each redirect target exactly once, so the two
		// outcomes are checked apart.
		new Registration().doGet(request, response);
		verify(response).sendRedirect("registration.jsp");
		verify(session).putValue("unique", "User Name Already Exist");
		// One row proves the refused second attempt inserted nothing.
		assertEquals(1, rows("users where uname=? and pass=? and email=?", "ann", "pw", "ann@example.com"));
	}

	@Test
	void loginChecksThePassword() throws Exception {
		params("username", "bob", "password", "pw", "email", "bob@example.com");
		new Registration().doGet(request, response);
		new Login().doGet(request, response);
		verify(response).sendRedirect("menu.jsp");
		verify(session).putValue("user", "bob");
		// Only the password changes; the username stays bob from the earlier stub.
		params("password", "wrong");
		new Login().doGet(request, response);
		verify(response).sendRedirect("invaliduser.jsp");
	}

	@Test
	void addFeedStoresTheSubscriptionAndTheFeed() throws Exception {
		params("fname", "Cat News", "furl", "http://news.test/cat.xml", "user", "cat");
		new AddFeed().doGet(request, response);
		verify(response).sendRedirect("feedsuccess.jsp");
		assertEquals(1, rows("userfeeds where uname=? and fname=? and furl=?", "cat", "Cat News", "http://news.test/cat.xml"));
		assertEquals(1, rows("feeds where id is not null and fname=? and furl=?", "Cat News", "http://news.test/cat.xml"));
	}

	@Test
	void deleteFeedRemovesOnlyAFeedTheUserHas() throws Exception {
		params("fname", "Sports", "furl", "http://news.test/sports.xml", "user", "dan", "sname", "Sports");
		new AddFeed().doGet(request, response);
		new DeleteFeed().doGet(request, response);
		verify(response).sendRedirect("dfeedsuccess.jsp");
		assertEquals(0, rows("userfeeds where uname=?", "dan"));
		// The subscription is gone, so a second delete must report failure.
		new DeleteFeed().doGet(request, response);
		verify(response).sendRedirect("dfeedunsuccess.jsp");
	}
}
