/*
 * Runs the aggregator's Main against one seeded feed row and a loopback HTTP server that answers
 * every request with a fixed RSS document, then inspects the JSP page Main writes. System
 * properties point Main at the server as its proxy and at a temp directory for output. The checks
 * cover the URI Main asked for, escaping of feed text, closing of a row whose item lacks a
 * description, and that no descriptor into the directory stays open.
 */
package aggregator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

/** Main over the in-memory feeds table, with a loopback HTTP server in the proxy's place. */
class MainTest {

	@TempDir
	Path dir;

	/**
	 * Set on the server's handler thread and read after stop, so it holds the last URI requested.
	 */
	String requested;

	@Test
	void crawlsAndPublishesEveryFeed() throws Exception {
		// The XML's &amp; decodes to &, which the page must escape again as &#38;.
		byte[] rss = ("<rss><channel><title>Tech</title>"
				+ "<item><title>Q&amp;A: Café</title><link>http://news.test/1?a=1&amp;b=2</link><description>Templates like ${name}</description></item>"
				+ "<item><title>Second</title><link>http://news.test/2</link></item>"
				+ "</channel></rss>").getBytes();
		// Port 0 lets the system pick a free port, read back below for proxy.port.
		HttpServer proxy = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		proxy.createContext("/", exchange -> {
			requested = exchange.getRequestURI().toString();
			exchange.sendResponseHeaders(200, rss.length);
			exchange.getResponseBody().write(rss);
			exchange.close();
		});
		proxy.start();
		System.setProperty("proxy.host", "localhost");
		System.setProperty("proxy.port", "" + proxy.getAddress().getPort());
		System.setProperty("newsdata.dir", dir.toString());
		System.setProperty("webapp.dir", dir.toString());
		Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
		try (Connection con = DriverManager.getConnection("jdbc:odbc:newsalerts", "news", "alert")) {
			// Clearing feeds first leaves exactly one row, so Main fetches one feed.
			con.createStatement().executeUpdate("delete from feeds");
			con.createStatement().executeUpdate("insert into feeds values(feeds_seq.nextval, 'Tech News', 'http://news.test/tech.xml')");
		}

		Main.main(new String[0]);
		proxy.stop(0);

		// Requests sent through a proxy carry the absolute URL, so the URI equals the feed's
		// stored address.
		assertEquals("http://news.test/tech.xml", requested);
		String page = Files.readString(dir.resolve("TechNews.jsp"));
		assertTrue(page.startsWith("<%@include file=\"footer.jsp\" %><table"), page);
		// feed text is shown as written, never run as markup, JSP code or EL
		assertTrue(page.contains("<a href=\"http://news.test/1?a=1&#38;b=2\" target=\"_blank\">Q&#38;A: Caf&#233;</a><br>"), page);
		assertTrue(page.contains("Templates like &#36;{name}<br>"), page);
		// the second item has no description, yet its row is closed
		assertTrue(page.contains(">Second</a><br>\n<br>\n</td></tr></table>"), page);
		// /proc/self/fd lists this process's open descriptors as links; canonical paths resolve
		// them, and toRealPath lets a symlinked temp path still match.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			assertFalse(fd.getCanonicalPath().startsWith(dir.toRealPath().toString()), "left open: " + fd.getCanonicalPath());
		}
	}
}
