/*
 * Exercises Trk_contactTINA against an in-process HTTP server that records the method, query and
 * body of the last request and answers with tagged: plus the body. It also tests the file-name
 * helpers of Trk_fileNameJuggler. Each test gets a fresh server on a free loopback port, which is
 * stopped afterwards.
 */
package telnonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * Trk_contactTINA against an HTTP server on 127.0.0.1 started here, and Trk_fileNameJuggler.
 */
public class TelnoniaTest {

	private HttpServer server;
	private String base;
	private String lastMethod;
	private String lastBody;
	private String lastQuery;

	@Before
	public void start() throws Exception {
		// Port 0 lets the system choose a free port, which is read back below to build the base
		// address.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/tag", ex -> {
			lastMethod = ex.getRequestMethod();
			lastQuery = ex.getRequestURI().getQuery();
			InputStream in = ex.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			in.transferTo(body);
			// Body and reply use ISO-8859-1, which maps each byte to one character, so the
			// recorded text matches the bytes sent.
			lastBody = body.toString("ISO-8859-1");
			byte[] reply = ("tagged:" + lastBody).getBytes("ISO-8859-1");
			// Sending the exact length makes the response fixed-length rather than chunked.
			ex.sendResponseHeaders(200, reply.length);
			OutputStream out = ex.getResponseBody();
			out.write(reply);
			out.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/tag";
	}

	@After
	public void stop() {
		server.stop(0);
		// Cleared even though the tests expect them to be unset, so one failing test cannot leave
		// a proxy set for the next.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Test
	public void postSendsDataAndReturnsReply() {
		Trk_contactTINA t = new Trk_contactTINA();
		String result = t.makeContactPost(base, "The system shall log.", false, "", "");
		assertEquals("POST", lastMethod);
		assertEquals("The system shall log.", lastBody);
		assertEquals("tagged:The system shall log.", t.getReplyFromTINA());
		// The result may have more after the reply, hence startsWith, and getResult returns that
		// same string.
		assertTrue(result, result.startsWith("tagged:The system shall log."));
		assertEquals(result, t.getResult());
	}

	@Test
	public void getKeepsReplyApartFromResult() {
		Trk_contactTINA t = new Trk_contactTINA();
		// The query on the URL reaches the server; the GET result is a status line, and the reply
		// body is kept separately for getReplyFromTINA.
		String result = t.makeContactGet(base + "?doc=a", "", "", "");
		assertEquals("GET", lastMethod);
		assertEquals("doc=a", lastQuery);
		assertEquals("tagged:", t.getReplyFromTINA());
		assertTrue(result, result.startsWith(Trk_contactTINA.OKCODE + "Trk_contactTINA: finished>"));
	}

	/** No proxy server leaves no proxy host set for this or any later connection of the JVM. */
	@Test
	public void emptyProxyServerMeansDirectConnection() {
		Trk_contactTINA t = new Trk_contactTINA();
		assertTrue(t.makeContactPost(base, "x", false, "", "").startsWith("tagged:x"));
		assertNull(System.getProperty("http.proxyHost"));
		assertTrue(t.makeContactGet(base, "", "", "").startsWith(Trk_contactTINA.OKCODE));
		assertNull(System.getProperty("http.proxyHost"));
	}

	@Test
	public void unreachableOrNonHttpUrlGivesErrorCode() {
		Trk_contactTINA t = new Trk_contactTINA();
		// With the server stopped the POST cannot connect, and the reply stays empty.
		server.stop(0);
		String post = t.makeContactPost(base, "x");
		assertTrue(post, post.startsWith(Trk_contactTINA.ERRCODE + "Trk_contactTINA: post unable"));
		assertEquals("", t.getReplyFromTINA());
		// A string that is not a URL fails before any connection is attempted.
		String get = t.makeContactGet("not a url", "");
		assertTrue(get, get.startsWith(Trk_contactTINA.ERRCODE + "Trk_contactTINA: get unable"));
	}

	@Test
	public void fileNameJuggling() {
		Trk_fileNameJuggler j = new Trk_fileNameJuggler();
		// The name is cut at the first dot, but a leading dot belongs to the name; getExt returns
		// everything after that first dot, or the empty string.
		assertEquals("fubar", j.getNameLessDotExt("fubar.c.tmp"));
		assertEquals("fubar", j.getNameLessDotExt("fubar"));
		assertEquals(".hidden", j.getNameLessDotExt(".hidden"));
		assertEquals("c.tmp", j.getExt("fubar.c.tmp"));
		assertEquals("", j.getExt("fubar"));
		// This variant also drops the last character of the name.
		assertEquals("fuba", j.getNameLessDotExtLess1("fubar.c.tmp"));
		// The new extension replaces everything from the first dot, or is appended when there is
		// no dot.
		assertEquals("fubar.tmp", j.getNameWithNewExt("fubar.c", "tmp"));
		assertEquals("fubar.tmp", j.getNameWithNewExt("fubar", "tmp"));
	}
}
