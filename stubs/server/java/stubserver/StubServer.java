/*
 * Keeps accounts, printers, jobs, documents, postal codes and reports only in memory, seeded once
 * from the data file, so every change is lost on stop and each run starts again from the file;
 * unlike the real services, one lock serializes all requests and no token is ever dropped once
 * issued.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in, on 127.0.0.1, for the remote services the app talks to: the account sign-in, the
 * cloud-print service, the Docs feed and file download (URLs made by the stand-in ndkfoo library,
 * stubs/ndkfoo), the postal-code lookup (ZipLocator) and the error-report receiver
 * (ReportSender). It answers from in-memory state seeded from stubs/server-data.txt (format at the
 * top of that file). Paths: /MODE (the Native.getUrl mode number, token in "Authorization:
 * GoogleLogin auth=T"), /file/ID (Docs download), /findNearbyPostalCodes?lat=&lng=, and POST
 * /report?version=V with the report as the UTF-8 body.
 */
public final class StubServer implements HttpHandler {
	public static final class Account {
		public final String email, password, name;

		Account(String email, String password, String name) {
			this.email = email;
			this.password = password;
			this.name = name;
		}
	}

	/** access: emails granted besides the owner; pending: emails invited but not yet accepted. */
	public static final class Printer {
		public final String id, owner;
		public String name, status = "0", type = "GOOGLE";
		public long createTime = System.currentTimeMillis();
		public final List<String> access = new ArrayList<>(), pending = new ArrayList<>();

		Printer(String id, String owner, String name) {
			this.id = id;
			this.owner = owner;
			this.name = name;
		}
	}

	public static final class Job {
		public final String id, printer, submitter, contentType, title, tag;
		public final byte[] content;
		/**
		 * Nothing in this server moves a job past QUEUED or sets an error code, whereas real Cloud
		 * Print jobs advance to IN_PROGRESS, DONE or ERROR once a printer fetches them.
		 */
		public String status = "QUEUED", errorCode = "";
		public long updateTime = System.currentTimeMillis();

		Job(String id, String printer, String submitter, String contentType, String title, String tag,
				byte[] content) {
			this.id = id;
			this.printer = printer;
			this.submitter = submitter;
			this.contentType = contentType;
			this.title = title;
			this.tag = tag;
			this.content = content;
		}
	}

	public static final class Doc {
		public final String owner, type, id, parent, title, published, updated;
		public final byte[] content;

		Doc(String[] f) {
			owner = f[1].toLowerCase();
			type = f[2];
			id = f[3];
			parent = f[4];
			title = f[5];
			published = f[6];
			updated = f[7];
			content = f[8].replace("\\n", "\n").getBytes(StandardCharsets.UTF_8);
		}
	}

	public static final class Report {
		public final String version, text;

		Report(String version, String text) {
			this.version = version;
			this.text = text;
		}
	}

	private static final Pattern PART_NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");

	private final Map<String, Account> accounts = new LinkedHashMap<>();
	private final Map<String, Printer> printers = new LinkedHashMap<>();
	private final List<Job> jobs = new ArrayList<>();
	private final List<Doc> docs = new ArrayList<>();
	private final List<String[]> zips = new ArrayList<>();
	private final List<Report> reports = new ArrayList<>();
	/** token -> {email, sign-in mode}; and email + "/" + mode -> token. */
	private final Map<String, String[]> sessions = new HashMap<>();
	private final Map<String, String> tokens = new HashMap<>();
	private int nextJob = 1;
	private final HttpServer http;

	public static StubServer start(Path dataFile, int port) throws IOException {
		StubServer s = new StubServer(Files.readAllLines(dataFile, StandardCharsets.UTF_8), port);
		s.http.start();
		return s;
	}

	private StubServer(List<String> lines, int port) throws IOException {
		for (String line : lines) {
			if (line.trim().isEmpty() || line.startsWith("#"))
				continue;
			String[] f = line.split("\\|", -1);
			if (f[0].equals("account")) {
				accounts.put(f[1].toLowerCase(), new Account(f[1].toLowerCase(), f[2], f[3]));
			} else if (f[0].equals("printer")) {
				Printer p = addPrinter(f[1], f[2], f[3]);
				p.status = f[4];
				p.type = f[5];
				p.createTime = Long.parseLong(f[6]);
				for (String e : f[7].split(","))
					if (!e.trim().isEmpty())
						p.access.add(e.trim().toLowerCase());
			} else if (f[0].equals("invite")) {
				printers.get(f[1]).pending.add(f[2].toLowerCase());
			} else if (f[0].equals("doc")) {
				docs.add(new Doc(line.split("\\|", 9)));
			} else if (f[0].equals("zip")) {
				zips.add(f);
			} else {
				throw new IOException("Unknown data line: " + line);
			}
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this);
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	public synchronized Printer printer(String id) {
		return printers.get(id);
	}

	/** Printers that invite this email (pending shares). */
	private List<Printer> invites(String email) {
		List<Printer> list = new ArrayList<>();
		for (Printer p : printers.values())
			if (p.pending.contains(email.toLowerCase()))
				list.add(p);
		return list;
	}

	public synchronized List<Job> jobs() {
		return new ArrayList<>(jobs);
	}

	public synchronized List<Report> reports() {
		return new ArrayList<>(reports);
	}

	private Printer addPrinter(String id, String ownerEmail, String name) {
		Printer p = new Printer(id, ownerEmail.toLowerCase(), name);
		printers.put(id, p);
		return p;
	}

	/** A job that arrived on the server by another way than this app. */
	public synchronized Job addJob(String printerId, String submitter, String contentType, String title,
			String tag, byte[] content) {
		Job j = new Job("job-" + nextJob++, printerId, submitter.toLowerCase(), contentType, title, tag, content);
		jobs.add(j);
		return j;
	}

	/** The token that sign-in mode 0, 17 or 18 gives this account (made on first use). */
	public synchronized String token(String email, int mode) {
		String key = email.toLowerCase() + "/" + mode, t = tokens.get(key);
		if (t == null) {
			t = "tok" + mode + "-" + UUID.randomUUID().toString().replace("-", "");
			tokens.put(key, t);
			sessions.put(t, new String[] { email.toLowerCase(), Integer.toString(mode) });
		}
		return t;
	}

	@Override
	public synchronized void handle(HttpExchange x) throws IOException {
		try {
			byte[] body = x.getRequestBody().readAllBytes();
			URI uri = x.getRequestURI();
			Map<String, String> q = query(uri.getRawQuery());
			String path = uri.getPath();
			if (path.equals("/report") && x.getRequestMethod().equals("POST")) {
				reports.add(new Report(q.get("version"), new String(body, StandardCharsets.UTF_8)));
				send(x, 200, "text/plain", "Report received.\n");
			} else if (path.equals("/findNearbyPostalCodes")) {
				send(x, 200, "text/xml; charset=UTF-8", postalCode(q));
			} else if (path.startsWith("/file/")) {
				download(x, path.substring(6));
			} else if (path.matches("/\\d+")) {
				service(x, Integer.parseInt(path.substring(1)), q, body);
			} else {
				send(x, 404, "text/plain", "Not found: " + path + "\n");
			}
		} catch (RuntimeException e) {
			send(x, 500, "text/plain", e + "\n");
		}
	}

	private void service(HttpExchange x, int mode, Map<String, String> q, byte[] body) throws IOException {
		if (mode == 0 || mode == 17 || mode == 18) {
			Account a = accounts.get(String.valueOf(q.get("user")).toLowerCase());
			// Success answers with only an Auth line and failure with free text, whereas Google's
			// ClientLogin also returns SID and LSID lines on success and an Error= code such as
			// BadAuthentication on failure; query parameters other than user and Passwd are not
			// checked.
			if (a == null || !a.password.equals(q.get("Passwd")))
				send(x, 403, "text/plain", "Wrong user name or password.\n");
			else
				send(x, 200, "text/plain", "Auth=" + token(a.email, mode) + "\n");
			return;
		}
		String me = caller(x, mode == 52 ? "17" : "0");
		if (me == null) {
			send(x, 403, "text/plain", "Unknown or wrong token.\n");
			return;
		}
		String a = q.get("a"), b = q.get("b");
		String reply;
		if (mode == 1) {
			StringBuilder s = new StringBuilder();
			for (Printer p : printers.values())
				if (canUse(p, me))
					s.append(s.length() > 0 ? "," : "").append(printerJson(p, me));
			reply = "{\"success\":true,\"printers\":[" + s + "]}";
		} else if (mode == 51) {
			StringBuilder s = new StringBuilder();
			for (Printer p : invites(me))
				s.append(s.length() > 0 ? "," : "").append("{\"printer\":").append(printerJson(p, me))
						.append(",\"sender\":").append(person(p.owner)).append("}");
			reply = "{\"success\":true,\"invites\":[" + s + "]}";
		} else if (mode == 52) {
			reply = feed(me);
		} else if (mode >= 2 && mode <= 5) {
			reply = submit(me, x.getRequestHeaders().getFirst("Content-Type"), body);
		} else if (mode == 11) {
			Printer p = a == null ? null : printers.get(a);
			if (a != null && (p == null || !canUse(p, me))) {
				reply = status(false, "Unknown printer.");
			} else {
				StringBuilder s = new StringBuilder();
				for (Job j : jobs)
					if ((a == null || j.printer.equals(a)) && canUse(printers.get(j.printer), me))
						s.append(s.length() > 0 ? "," : "").append(jobJson(j));
				reply = "{\"success\":true,\"jobs\":[" + s + "]}";
			}
		} else if (mode == 12) {
			Job job = null;
			for (Job j : jobs)
				if (j.id.equals(a) && canUse(printers.get(j.printer), me))
					job = j;
			reply = job != null && jobs.remove(job) ? status(true, "Print job deleted successfully.")
					: status(false, "Unknown job id");
		} else if (mode != 10 && mode != 13 && mode != 14 && mode != 16) {
			reply = null;
		} else if (a == null || (mode == 13 || mode == 16) && b == null) {
			reply = status(false, "Missing required parameters.");
		} else if (printers.get(a) == null) {
			reply = status(false, "Unknown printer.");
		} else {
			reply = printerChange(mode, printers.get(a), me, b == null ? null : b.toLowerCase());
		}
		if (reply == null)
			send(x, 404, "text/plain", "Unknown mode " + mode + "\n");
		else
			send(x, 200, "application/json; charset=UTF-8", reply);
	}

	/** Modes 10, 13, 14, 16 on an existing printer. */
	private String printerChange(int mode, Printer p, String me, String email) {
		boolean owner = p.owner.equals(me);
		if (mode == 13) {
			if (!p.pending.remove(me))
				return status(false, "Unknown printer.");
			if (email.equals("true"))
				p.access.add(me);
			return "{\"success\":true}";
		}
		if (mode == 14) {
			if (!canUse(p, me))
				return status(false, "User is not authorized.");
			List<String> access = new ArrayList<>(), pending = new ArrayList<>();
			access.add(role(p.owner, "OWNER"));
			for (String e : p.access)
				access.add(role(e, "APPENDER"));
			for (String e : p.pending)
				pending.add(role(e, "APPENDER"));
			return "{\"success\":true,\"printers\":[{\"id\":" + json(p.id) + ",\"access\":[" + String.join(",", access)
					+ "],\"pending_access\":[" + String.join(",", pending) + "]}]}";
		}
		if (mode == 16) {
			if (!owner)
				return status(false, "User is not authorized.");
			if (!email.equals(p.owner) && !p.access.contains(email) && !p.pending.contains(email))
				p.pending.add(email);
			return status(true, "Printer shared successfully.");
		}
		if (mode == 10 && email == null) {
			if (!owner)
				return status(false, "User is not authorized.");
			printers.remove(p.id);
			jobs.removeIf(j -> j.printer.equals(p.id));
			return status(true, "Printer deleted successfully.");
		}
		if (mode == 10) {
			if (!owner && !email.equals(me))
				return status(false, "User is not authorized.");
			// The service answers a removed share with the same text as a share.
			return p.access.remove(email) | p.pending.remove(email) ? status(true, "Printer shared successfully.")
					: status(false, "Unknown printer.");
		}
		return null;
	}

	private String submit(String me, String contentType, byte[] body) {
		Map<String, String> parts = new HashMap<>();
		int at = contentType == null ? -1 : contentType.indexOf("boundary=");
		if (at >= 0) {
			String boundary = contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
			String all = new String(body, StandardCharsets.ISO_8859_1);
			for (String part : all.split(Pattern.quote("--" + boundary))) {
				int end = part.indexOf("\r\n\r\n");
				Matcher m = PART_NAME.matcher(end < 0 ? "" : part.substring(0, end));
				if (m.find())
					parts.put(m.group(1), part.substring(end + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0)));
			}
		}
		String printerId = parts.get("printerid"), type = parts.get("contentType"), content = parts.get("content"),
				title = parts.get("title");
		if (printerId == null || type == null || content == null || title == null)
			return status(false, "Missing required parameters.");
		Printer p = printers.get(printerId);
		if (p == null)
			return status(false, "Unknown printer.");
		if (!canUse(p, me))
			return status(false, "User is not authorized.");
		addJob(printerId, me, utf8(type), decode(utf8(title)), parts.get("tag") == null ? null : utf8(parts.get("tag")),
				content.getBytes(StandardCharsets.ISO_8859_1));
		return status(true, "Print job added.");
	}

	private void download(HttpExchange x, String id) throws IOException {
		String me = caller(x, "17");
		if (me == null)
			me = caller(x, "18");
		if (me == null) {
			send(x, 403, "text/plain", "Unknown or wrong token.\n");
			return;
		}
		for (Doc d : docs)
			if (d.id.equals(id) && d.owner.equals(me) && !d.type.equals("folder")) {
				String name = d.title.contains(".") ? d.title : d.title + ".txt";
				x.getResponseHeaders().set("Content-Disposition",
						"attachment; filename=\"" + URLEncoder.encode(name, StandardCharsets.UTF_8) + "\"");
				send(x, 200, "application/octet-stream", d.content);
				return;
			}
		send(x, 404, "text/plain", "No such file: " + id + "\n");
	}

	private String feed(String me) {
		StringBuilder s = new StringBuilder();
		for (Doc d : docs) {
			if (!d.owner.equals(me))
				continue;
			// Each entry carries only a resource id, title, content src, parent link, author and
			// the optional published and updated dates, far fewer fields than a Google Docs list
			// feed entry has.
			s.append(s.length() > 0 ? "," : "").append("{\"gd$resourceId\":{\"$t\":").append(json(d.type + ":" + d.id))
					.append("},\"title\":{\"$t\":").append(json(d.title))
					.append("},\"content\":{\"src\":").append(json(url() + "/file/" + d.id))
					.append("},\"link\":[{\"href\":").append(json(url() + "/p/" + d.parent))
					.append("}],\"author\":[{\"name\":{\"$t\":").append(json(nameOf(d.owner))).append("}}]");
			if (!d.published.isEmpty())
				s.append(",\"published\":{\"$t\":").append(json(d.published)).append("}");
			if (!d.updated.isEmpty())
				s.append(",\"updated\":{\"$t\":").append(json(d.updated)).append("}");
			s.append("}");
		}
		return "{\"feed\":{\"entry\":[" + s + "]}}";
	}

	/**
	 * Only the single nearest seeded code is returned, without a distance element, and parameters
	 * other than lat and lng are not read, whereas the GeoNames service returns up to maxRows
	 * nearby codes, each with its distance.
	 */
	private String postalCode(Map<String, String> q) {
		double lat = Math.toRadians(Double.parseDouble(q.get("lat"))), lng = Math.toRadians(Double.parseDouble(q.get("lng")));
		String[] best = null;
		double bestKm = 0;
		for (String[] z : zips) {
			double la = Math.toRadians(Double.parseDouble(z[2])), ln = Math.toRadians(Double.parseDouble(z[3]));
			double h = Math.pow(Math.sin((la - lat) / 2), 2) + Math.cos(lat) * Math.cos(la) * Math.pow(Math.sin((ln - lng) / 2), 2);
			double km = 12742 * Math.asin(Math.sqrt(h));
			if (best == null || km < bestKm) {
				best = z;
				bestKm = km;
			}
		}
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><geonames>" + (best == null ? "" : "<code><postalcode>" + best[1]
				+ "</postalcode><name>" + best[4] + "</name><lat>" + best[2] + "</lat><lng>" + best[3]
				+ "</lng></code>") + "</geonames>";
	}

	/** The account email of the request's token if it came from the given sign-in mode. */
	private String caller(HttpExchange x, String mode) {
		String h = x.getRequestHeaders().getFirst("Authorization");
		String[] s = h == null || !h.startsWith("GoogleLogin auth=") ? null : sessions.get(h.substring(17).trim());
		return s != null && s[1].equals(mode) ? s[0] : null;
	}

	private boolean canUse(Printer p, String email) {
		return p != null && (p.owner.equals(email) || p.access.contains(email));
	}

	private String printerJson(Printer p, String me) {
		int n = 0;
		for (Job j : jobs)
			if (j.printer.equals(p.id))
				n++;
		// Each stored job counts as one page.
		return "{\"id\":" + json(p.id) + ",\"name\":" + json(p.name) + ",\"createTime\":" + p.createTime
				+ ",\"numberOfDocuments\":" + n + ",\"numberOfPages\":" + n + ",\"status\":" + json(p.status)
				+ ",\"type\":" + json(p.type) + ",\"tags\":[" + (p.owner.equals(me) ? "\"^own\"" : "") + "]}";
	}

	private String jobJson(Job j) {
		return "{\"id\":" + json(j.id) + ",\"title\":" + json(j.title) + ",\"tags\":[" + (j.tag == null ? "" : json(j.tag))
				+ "],\"printerid\":" + json(j.printer) + ",\"updateTime\":\"" + j.updateTime + "\",\"status\":"
				+ json(j.status) + ",\"errorCode\":" + json(j.errorCode) + "}";
	}

	private String role(String email, String role) {
		return "{\"name\":" + json(nameOf(email)) + ",\"email\":" + json(email) + ",\"role\":" + json(role) + "}";
	}

	private String person(String email) {
		return "{\"name\":" + json(nameOf(email)) + ",\"email\":" + json(email) + "}";
	}

	private String nameOf(String email) {
		Account a = accounts.get(email);
		return a != null ? a.name : email.replaceAll("@.*", "");
	}

	private static String status(boolean success, String message) {
		return "{\"success\":" + success + ",\"message\":" + json(message) + "}";
	}

	private static String json(String s) {
		StringBuilder b = new StringBuilder("\"");
		for (char c : s.toCharArray())
			b.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
		return b.append('"').toString();
	}

	private static String utf8(String latin1) {
		return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw != null)
			for (String kv : raw.split("&")) {
				int eq = kv.indexOf('=');
				if (eq > 0)
					q.put(kv.substring(0, eq), decode(kv.substring(eq + 1)));
			}
		return q;
	}

	private static void send(HttpExchange x, int code, String type, String body) throws IOException {
		send(x, code, type, body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		x.getResponseBody().write(body);
		x.close();
	}
}
