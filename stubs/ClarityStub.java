// Stand-in for the Clarity PPM server, not Clarity itself: it answers the /niku/app actions that tvCLS
// sends (log in, list and schedule jobs, log out), with one account (admin/admin) and the job definitions
// of stubs/jobs.properties.
// Each request line, as a server's access log keeps it, and each job that it schedules are printed on its
// console. Start: java stubs/ClarityStub.java [port] (default 8080)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ClarityStub implements HttpHandler {

    //Fields that tvCLS sends with every job, beside the job's own parameters
    static final List<String> SCHEDULER_FIELDS = List.of("action", "job_name", "job_definition_type", "whenNow",
            "report_url", "job_definition_id", "whenRecur", "start_hour", "start_minute", "recurrence_type");

    private final Properties jobs = new Properties();
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Clarity stand-in listening on localhost:" + server.getAddress().getPort());
    }

    //Starts the stand-in on localhost; port 0 takes a free one
    public static HttpServer start(int port) throws IOException {
        ClarityStub stub = new ClarityStub();
        try (Reader reader = Files.newBufferedReader(Path.of("stubs", "jobs.properties"))) {
            stub.jobs.load(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/niku/app", stub);
        server.start();
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        Map<String, String> query = new LinkedHashMap<>();
        //Parameters come in the query and in a form body
        String raw = exchange.getRequestURI().getRawQuery();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!form.isEmpty()) {
            raw = raw == null ? form : raw + "&" + form;
        }
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] codeValue = pair.split("=", 2);
            query.put(decode(codeValue[0]), codeValue.length > 1 ? decode(codeValue[1]) : "");
        }
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        String session = cookie == null ? "" : cookie.replaceFirst(".*JSESSIONID=([^;]*).*", "$1");
        boolean live = sessions.contains(session);

        String page;
        switch (String.valueOf(query.get("action"))) {
            case "security.loginAction":
                if ("admin".equals(query.get("userName")) && "admin".equals(query.get("passWord"))) {
                    session = UUID.randomUUID().toString();
                    sessions.add(session);
                    exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session + "; Path=/niku");
                    page = "Welcome.";
                } else {
                    page = "Login failed.";
                }
                break;
            case "nmc.addSchedulerProperties":
                String id = query.get("job_definition_id");
                String name = id == null ? null : jobs.getProperty(id);
                if (!live) {
                    page = "Please log in.";
                } else if (name == null) {
                    page = "System error. Unknown job definition.";
                } else {
                    query.keySet().removeAll(SCHEDULER_FIELDS);
                    System.out.println("Scheduled job " + name + " (" + id + ") with parameters " + query);
                    page = "Job scheduled.";
                }
                break;
            case "nmc.availableJobs":
                page = "Please log in.";
                if (live) {
                    page = "Available Jobs";
                    for (String jobId : new TreeSet<>(jobs.stringPropertyNames())) {
                        page += "<br><a href=\"app?action=nmc.addSchedulerProperties&amp;job_definition_id=" + jobId + "\">"
                                + jobs.getProperty(jobId) + "</a>";
                    }
                }
                break;
            case "security.logoutAction":
                sessions.remove(session);
                page = "Logged out.";
                break;
            default:
                page = "System error. Unknown action.";
        }

        byte[] body = ("<html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
