/*
 * Stand-in, written for this project, for the maker's horoscope server, which can't be had here.
 * On 127.0.0.1 it serves RSS 2.0 feeds built on each request from the texts in a data folder, and
 * works out a name's moon sign from its first syllable. It is no part of the app's build output.
 *
 *   java stubs/server/feedserver/FeedServer.java PORT DATA_DIR
 *
 * /feed?kind=daily|weekly|weeklylove|monthly&lang=en|hi   reads DATA_DIR/LANG/KIND.properties
 * /feed?kind=yearly&lang=en|hi&year=YYYY                  reads DATA_DIR/LANG/yearly-YYYY.properties
 *   12 items, Aries to Pisces; a file that is missing gives an empty channel
 * /moonsign?name=NAME   [{"RashiNo":"0"}] to [{"RashiNo":"11"}], or [{"RashiNo":"Not Found"}]
 *
 * GET and POST alike. The README describes the data folder.
 */
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class FeedServer {
	static final String[] SIGNS = { "aries", "taurus", "gemini", "cancer", "leo", "virgo",
			"libra", "scorpio", "sagittarius", "capricorn", "aquarius", "pisces" };
	static final String[] YEARLY_SECTIONS = { "general", "health", "career", "love", "advice",
			"finance", "family" };
	// the first syllables of names under each sign, as the app's R.array.arryRasiAkshar shows them
	static final String[] SYLLABLES = { "Chu, Che, Cho, La, Li, Lu, Le, Lo, A",
			"I, U, Ea, O, Va, Vi, Vu, Ve, Vo", "Ka, Ki, Ku, Gh, Ng, Chh, Ke, Ko, Ha",
			"Hi, Hu, He, Ho, Da, Di, Du, De, Do", "Ma, Mi, Mu, Me, Mo, Ta, Ti, Tu, Te",
			"To, Pa, Pi, Pu, Sha, Na, Tha, Pe, Po", "Ra, Ri, Ru, Re, Ro, Ta, Ti, Tu, Te",
			"To, Na, Ni, Nu, Ne, No, Ya, Yi, Yu", "Ye, Yo, Bha, Bhi, Bhu, Dha, Pha, Bhe",
			"Bho, Ja, Ji, Khi, Khu, Khe, Kho, Ga, Gi", "Gu, Ge, Go, Sa, Si, Su, Se, So, Da",
			"Di, Du, Tha, Jha, Na, De, Do, Cha, Chi" };

	private final HttpServer server;
	private final File dataDir;

	public FeedServer(int port, File dataDir) throws IOException {
		this.dataDir = dataDir;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/feed", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> query = query(exchange);
				reply(exchange, "application/rss+xml", feed(query.get("kind"), query.get("lang"),
						query.get("year")));
			}
		});
		server.createContext("/moonsign", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				reply(exchange, "application/json", "[{\"RashiNo\":\""
						+ moonSign(query(exchange).get("name")) + "\"}]");
			}
		});
		server.start();
	}

	public String getBaseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	String feed(String kind, String lang, String year) throws IOException {
		String name = "yearly".equals(kind) ? "yearly-" + year : kind;
		StringBuilder rss = new StringBuilder(
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel><title>")
				.append(kind).append("</title>\n");
		File file = new File(new File(dataDir, String.valueOf(lang)), name + ".properties");
		if (file.isFile()) {
			Properties texts = new Properties();
			Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
			try {
				texts.load(reader);
			} finally {
				reader.close();
			}
			for (String sign : SIGNS) {
				rss.append("<item>");
				element(rss, "title", texts.getProperty(sign + ".title", ""));
				if ("yearly".equals(kind)) {
					for (String section : YEARLY_SECTIONS)
						element(rss, section, texts.getProperty(sign + "." + section, ""));
				} else {
					element(rss, "description", texts.getProperty(sign + ".text", ""));
				}
				rss.append("</item>\n");
			}
		}
		return rss.append("</channel></rss>\n").toString();
	}

	private static void element(StringBuilder rss, String name, String text) {
		rss.append('<').append(name).append('>')
				.append(text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
				.append("</").append(name).append('>');
	}

	/**
	 * the sign whose syllable starts the name, the longest one winning and the first sign on a tie
	 */
	static String moonSign(String name) {
		String lowerName = String.valueOf(name).trim().toLowerCase(Locale.ENGLISH);
		int sign = -1;
		int length = 0;
		for (int i = 0; i < SYLLABLES.length; i++) {
			for (String syllable : SYLLABLES[i].split(",")) {
				String lowerSyllable = syllable.trim().toLowerCase(Locale.ENGLISH);
				if (lowerSyllable.length() > length && lowerName.startsWith(lowerSyllable)) {
					sign = i;
					length = lowerSyllable.length();
				}
			}
		}
		return sign == -1 ? "Not Found" : String.valueOf(sign);
	}

	private static Map<String, String> query(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return query;
	}

	private static void reply(HttpExchange exchange, String type, String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		FeedServer server = new FeedServer(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Serving " + args[1] + " at " + server.getBaseUrl());
	}
}
