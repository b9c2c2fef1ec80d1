package com.talmevan.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.talmevan.common.http.HttpRequestTask.ParseType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTaskTest {
	private HttpServer server;
	private String base;
	private volatile Headers headers;
	private volatile byte[] body;

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			headers = ex.getRequestHeaders();
			body = ex.getRequestBody().readAllBytes();
			String p = ex.getRequestURI().getPath().substring(1);
			byte[] out = p.equals("gbk") ? "中文".getBytes("GBK") : p.equals("json") ? "{\"k\":1}".getBytes() : "a\nb".getBytes();
			if (p.equals("gz")) {
				ByteArrayOutputStream b = new ByteArrayOutputStream();
				GZIPOutputStream z = new GZIPOutputStream(b);
				z.write(out);
				z.close();
				out = b.toByteArray();
				ex.getResponseHeaders().set("Content-Encoding", "gzip");
			}
			if (!p.equals("bare")) ex.getResponseHeaders().set("Content-Type", p.equals("gbk") ? "text/plain; charset=gbk" : "text/plain");
			ex.sendResponseHeaders(p.matches("\\d+") ? Integer.parseInt(p) : 200, out.length);
			ex.getResponseBody().write(out);
			ex.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private static HttpRequestTask task(int type, ParseType parse) {
		HttpRequestTask t = new HttpRequestTask();
		t.setFunctionType(type);
		t.setParseType(parse);
		return t;
	}

	private static String errorMsg(Object result) throws Exception {
		JSONObject json = (JSONObject) result;
		assertEquals(10000, json.getInt("status"));
		return json.getJSONObject("result").getString("errormsg");
	}

	@Test
	public void getReturnsBodyAsStringOrJsonInItsCharsetAndUnzipped() throws Exception {
		assertEquals("a\nb\n", task(HttpRequestTask.GET, ParseType.STRING).executeSync(base + "text"));
		assertEquals(1, ((JSONObject) task(HttpRequestTask.GET, ParseType.JSON).executeSync(base + "json")).getInt("k"));
		assertEquals("中文\n", task(HttpRequestTask.GET, ParseType.STRING).executeSync(base + "gbk"));
		assertEquals("a\nb\n", task(HttpRequestTask.GET, ParseType.STRING).executeSync(base + "gz"));
	}

	@Test
	public void formPostSendsEncodedFieldsAndCallerHeadersButNotTheFixedOnes() throws Exception {
		HttpRequestTask t = task(HttpRequestTask.POST, ParseType.STRING);
		HashMap<String, String> h = new HashMap<String, String>();
		for (String name : new String[] {"X-Token", "Charset", "User-Agent", "Host"}) {
			h.put(name, "caller");
		}
		t.addHeader(h);
		HashMap<String, String> fields = new HashMap<String, String>();
		fields.put("a b", "c&d=");
		fields.put("n", "中");
		assertEquals("a\nb\n", t.executeSync(base + "form", fields));
		assertEquals(new HashSet<String>(Arrays.asList("a+b=c%26d%3D", "n=%E4%B8%AD")),
				new HashSet<String>(Arrays.asList(new String(body, "UTF-8").split("&"))));
		assertEquals("caller", headers.getFirst("X-Token"));
		assertEquals("UTF-8", headers.getFirst("Charset"));
		assertEquals("user-agent", headers.getFirst("User-Agent"));
		assertEquals(base.substring(7, base.length() - 1), headers.getFirst("Host"));
	}

	@Test
	public void uploadSendsFieldsThenFileWithShortNameThenClosingBoundary() throws Exception {
		File file = File.createTempFile("pic", ".bin");
		file.deleteOnExit();
		FileOutputStream out = new FileOutputStream(file);
		out.write(new byte[] {0, 13, 10, (byte) 255});
		out.close();
		HashMap<String, String> fields = new HashMap<String, String>();
		fields.put("k", "v");
		ArrayList<String> paths = new ArrayList<String>();
		paths.add(file.getPath());
		task(HttpRequestTask.POST, ParseType.STRING).executeSync(base + "up", fields, "photo", paths);
		String b = "---------formdata";
		assertEquals("--" + b + "\r\nContent-Disposition: form-data; name=\"k\"\r\n\r\nv\r\n"
				+ "--" + b + "\r\nContent-Disposition: form-data; name=photo; filename= " + file.getName()
				+ "\r\n\r\n\u0000\r\n\u00ff\r\n--" + b + "--\r\n", new String(body, "ISO-8859-1"));
		assertTrue(headers.getFirst("Content-Type").endsWith("boundary=" + b));
	}

	@Test
	public void failuresGiveStatus10000JsonOfTheirKind() throws Exception {
		String notFound = errorMsg(task(HttpRequestTask.GET, ParseType.STRING).executeSync(base + "404"));
		errorMsg(task(HttpRequestTask.GET, ParseType.STRING).executeSync(base + "500"));
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		errorMsg(task(HttpRequestTask.GET, ParseType.STRING).executeSync("http://127.0.0.1:" + closed.getLocalPort() + "/"));
		assertNotEquals(notFound, errorMsg(task(HttpRequestTask.GET, ParseType.JSON).executeSync(base + "text")));
		assertNotEquals(notFound, errorMsg(task(HttpRequestTask.GET, ParseType.STRING).executeSync(base + "bare")));
	}

	@Test
	public void executeHandsTheResultToTheListenerOnTheMainLooper() throws Exception {
		final Object[] got = new Object[1];
		HttpRequestTask t = task(HttpRequestTask.GET, ParseType.STRING);
		t.setNetResultListener(obj -> got[0] = obj);
		t.execute(base + "text");
		for (int i = 0; i < 100 && got[0] == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("a\nb\n", got[0]);
	}
}
