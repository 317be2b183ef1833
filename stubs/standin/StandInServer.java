// Stands in for the app's back end (Router.apiURL, /apiservices/v1/...) and its OAuth2 sign-in server,
// which cannot be had here: one small loopback server doing the real work on in-memory state.
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.jose4j.jws.AlgorithmIdentifiers;
import org.jose4j.jws.JsonWebSignature;
import org.jose4j.jwt.JwtClaims;
import org.jose4j.keys.HmacKey;
import org.jose4j.lang.JoseException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Back end: POST /apiservices/v1/{getAuditMasterdata, getSupplierdata, saveAuditdata, fetchAuditdata,
 * saveAuditMedia, fetchAuditMedia, ExportAuditPDF}, each needing "Authorization: Bearer ...".
 * Sign-in: POST /oauth2/token (authorization_code and refresh_token grants, client authenticated by HTTP Basic).
 * Templates and suppliers come from stubs/standin/data/, the client from src/main/res/raw/auth_config.json,
 * both read relative to the working directory (the project root).
 */
public class StandInServer {

    private static final String API = "/apiservices/v1/";
    private static final String DATA_DIR = "stubs/standin/data/";
    private static final String AUTH_CONFIG = "src/main/res/raw/auth_config.json";
    private static final int EXPIRES_IN = 3600;

    // JSON keys of the app's audit DTOs (AuditDto, QuestionEvaluationDto, FileNameDto, FetchAuditMediaDto,
    // AuditSavedDto, AuditResultPDFDto).
    private static final String ID = "ID";
    private static final String EVALUATIONS = "AuditData";
    private static final String QUESTION_ID = "QUESTION_ID";
    private static final String FILE_NAMES = "AuditFilesNames";
    private static final String FILE_NAME = "FILENAME";
    private static final String AUDIT_ID = "AUDIT_ID";

    /** Held so its level stays: PDFBox logs a warning for every standard font it has to substitute. */
    private static final Logger PDFBOX_LOG = Logger.getLogger("org.apache.pdfbox");

    static {
        PDFBOX_LOG.setLevel(Level.SEVERE);
    }

    private final ObjectMapper json = new ObjectMapper();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final JsonNode templates;
    private final JsonNode suppliers;
    private final String clientId;
    private final String clientSecret;
    private final HmacKey signingKey;

    private final Map<Long, ObjectNode> audits = new LinkedHashMap<>();
    /** Audit id -> file name -> stored file. */
    private final Map<Long, Map<String, Media>> media = new HashMap<>();
    private long nextAuditId = 1001;
    /** Code or refresh token -> {username, firstname, lastname}. */
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String[]> refreshTokens = new HashMap<>();

    private static class Media {
        byte[] bytes;
        final Set<Integer> questionIds = new LinkedHashSet<>();
    }

    private StandInServer() throws IOException {
        templates = json.readTree(new File(DATA_DIR + "templates.json"));
        suppliers = json.readTree(new File(DATA_DIR + "suppliers.json"));
        JsonNode authConfig = json.readTree(new File(AUTH_CONFIG));
        clientId = authConfig.path("client_id").asText();
        clientSecret = authConfig.path("client_secret").asText();
        byte[] key = new byte[32];
        random.nextBytes(key);
        signingKey = new HmacKey(key);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    /** Starts a new server with empty state on a free loopback port. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer();
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Issues a one-time authorization code for the given user, as the sign-in page would. */
    public synchronized String issueCode(String username, String firstName, String lastName) {
        String code = newToken();
        codes.put(code, new String[]{username, firstName, lastName});
        return code;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start().url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (path.equals("/oauth2/token") && method.equals("POST")) {
                token(exchange);
            } else if (path.startsWith(API) && method.equals("POST")) {
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                if (auth == null || !auth.startsWith("Bearer ") || auth.substring(7).trim().isEmpty()) {
                    send(exchange, 401, "application/json", "{\"error\":\"missing bearer token\"}".getBytes(StandardCharsets.UTF_8));
                } else {
                    api(exchange, path.substring(API.length()), readAll(exchange.getRequestBody()));
                }
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void api(HttpExchange exchange, String endpoint, byte[] body) throws IOException {
        switch (endpoint) {
            case "getAuditMasterdata":
                sendJson(exchange, 200, templates);
                break;
            case "getSupplierdata":
                sendJson(exchange, 200, suppliers);
                break;
            case "saveAuditdata":
                sendJson(exchange, 200, json.createObjectNode().put(ID, saveAudit((ObjectNode) json.readTree(body))));
                break;
            case "fetchAuditdata":
                sendJson(exchange, 200, fetchAudits());
                break;
            case "saveAuditMedia":
                send(exchange, saveMedia(exchange.getRequestHeaders().getFirst("Content-Type"), body) ? 200 : 404, null, new byte[0]);
                break;
            case "fetchAuditMedia": {
                JsonNode request = json.readTree(body);
                byte[] bytes = findMedia(request.path(AUDIT_ID).asLong(), request.path(FILE_NAME).asText());
                if (bytes == null) {
                    send(exchange, 404, "text/plain", "unknown media".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/octet-stream", bytes);
                }
                break;
            }
            case "ExportAuditPDF": {
                byte[] pdf = pdf(json.readTree(body).path(ID).asLong());
                if (pdf == null) {
                    send(exchange, 404, "text/plain", "unknown audit".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/pdf", pdf);
                }
                break;
            }
            default:
                send(exchange, 404, "text/plain", "unknown endpoint".getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- audits and media ----

    /** Stores the audit under its own id, or under a new one when it carries none; returns the id. */
    private synchronized long saveAudit(ObjectNode audit) {
        long id = audit.path(ID).isNumber() ? audit.get(ID).asLong() : nextAuditId;
        nextAuditId = Math.max(nextAuditId, id + 1);
        audit.put(ID, id);
        audits.put(id, audit);
        return id;
    }

    /** Copies of the stored audits, each evaluation listing the media file names stored for its question. */
    private synchronized ArrayNode fetchAudits() {
        ArrayNode result = json.createArrayNode();
        for (ObjectNode stored : audits.values()) {
            ObjectNode audit = stored.deepCopy();
            Map<String, Media> files = media.getOrDefault(audit.get(ID).asLong(), new HashMap<>());
            for (JsonNode evaluation : audit.path(EVALUATIONS)) {
                ArrayNode names = ((ObjectNode) evaluation).putArray(FILE_NAMES);
                for (Map.Entry<String, Media> file : files.entrySet()) {
                    if (file.getValue().questionIds.contains(evaluation.path(QUESTION_ID).asInt())) {
                        names.addObject().put(FILE_NAME, file.getKey());
                    }
                }
            }
            result.add(audit);
        }
        return result;
    }

    /**
     * Stores the "picture" part under its audit and the questions named in "questionID" (one id or
     * several joined by commas). False when the audit is unknown.
     */
    private synchronized boolean saveMedia(String contentType, byte[] body) {
        Map<String, String> fields = new HashMap<>();
        String fileName = null;
        byte[] bytes = null;
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 maps every byte to one char and back, so the file bytes survive the split.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String name = headerValue(headers, "name");
            if ("picture".equals(name)) {
                fileName = headerValue(headers, "filename");
                bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        long auditId = Long.parseLong(fields.get("auditID").trim());
        if (!audits.containsKey(auditId) || fileName == null) {
            return false;
        }
        Media file = media.computeIfAbsent(auditId, id -> new TreeMap<>()).computeIfAbsent(fileName, n -> new Media());
        file.bytes = bytes;
        for (String questionId : fields.get("questionID").split(",")) {
            file.questionIds.add(Integer.parseInt(questionId.trim()));
        }
        return true;
    }

    private static String headerValue(String headers, String key) {
        int start = headers.indexOf(" " + key + "=\"");
        if (start < 0) {
            start = headers.indexOf(";" + key + "=\"");
        }
        if (start < 0) {
            return null;
        }
        start += key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private synchronized byte[] findMedia(long auditId, String fileName) {
        Media file = media.getOrDefault(auditId, new HashMap<>()).get(fileName);
        return file == null ? null : file.bytes;
    }

    /** A plain PDF of the stored audit: title, set-up fields, attendees and every question with its answer. */
    private byte[] pdf(long auditId) throws IOException {
        JsonNode audit = fetchAudit(auditId);
        if (audit == null) {
            return null;
        }
        List<String> lines = new ArrayList<>();
        lines.add("Audit report " + auditId + ": " + audit.path("AUDIT_TITLE").asText());
        lines.add("");
        for (Iterator<Map.Entry<String, JsonNode>> it = audit.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> field = it.next();
            if (field.getValue().isValueNode()) {
                lines.add(field.getKey() + ": " + text(field.getValue()));
            }
        }
        lines.add("");
        lines.add("Attendees");
        for (JsonNode attendee : audit.path("AuditAttendees")) {
            lines.add("  " + text(attendee.path("NAME")) + ", " + text(attendee.path("DESIGNATION")) + " (" + text(attendee.path("COMPANY")) + ")");
        }
        lines.add("");
        lines.add("Answers");
        for (JsonNode evaluation : audit.path(EVALUATIONS)) {
            JsonNode question = findById("AUDIT_QUESTION_ID", evaluation.path(QUESTION_ID));
            JsonNode answer = findById("AUDIT_ANSWER_ID", evaluation.path("ANSWER_ID"));
            lines.add("  Question " + text(evaluation.path(QUESTION_ID)) + (question == null ? "" : ": " + question.path("QUESTION").asText()));
            lines.add("    Answer: " + (answer == null ? "-" : answer.path("ANSWER").asText() + " (score " + answer.path("SCORE").asInt() + ")"));
            lines.add("    Evidence: " + text(evaluation.path("EVIDENCE")) + "; gap: " + text(evaluation.path("GAP")));
            List<String> names = new ArrayList<>();
            for (JsonNode name : evaluation.path(FILE_NAMES)) {
                names.add(name.path(FILE_NAME).asText());
            }
            lines.add("    Media: " + (names.isEmpty() ? "-" : String.join(", ", names)));
        }
        return writePdf(lines);
    }

    private synchronized ObjectNode fetchAudit(long auditId) {
        for (JsonNode audit : fetchAudits()) {
            if (audit.get(ID).asLong() == auditId) {
                return (ObjectNode) audit;
            }
        }
        return null;
    }

    /** The template object (question or answer) whose key holds the given id, or null. */
    private JsonNode findById(String key, JsonNode id) {
        for (JsonNode node : templates.findParents(key)) {
            if (!id.isNull() && node.get(key).asLong() == id.asLong()) {
                return node;
            }
        }
        return null;
    }

    private static String text(JsonNode value) {
        return value.isNull() || value.isMissingNode() || value.asText().isEmpty() ? "-" : value.asText();
    }

    private static byte[] writePdf(List<String> lines) throws IOException {
        PDFont font = PDType1Font.HELVETICA;
        float fontSize = 10;
        float leading = 14;
        float width = 500;
        try (PDDocument document = new PDDocument()) {
            PDPageContentStream stream = null;
            float y = 0;
            for (String line : lines) {
                // Helvetica only encodes WinAnsi, so other characters are written as '?'.
                String rest = line.replaceAll("[^\\x20-\\x7E\\xA0-\\xFF]", "?");
                do {
                    // Wraps at the last space that fits the width, or mid-word when none does.
                    int end = rest.length();
                    while (font.getStringWidth(rest.substring(0, end)) / 1000 * fontSize > width) {
                        int space = rest.lastIndexOf(' ', end - 1);
                        end = space > 0 && rest.substring(0, space).trim().length() > 0 ? space : end - 1;
                    }
                    if (stream == null || y < 50) {
                        if (stream != null) {
                            stream.endText();
                            stream.close();
                        }
                        PDPage page = new PDPage();
                        document.addPage(page);
                        stream = new PDPageContentStream(document, page);
                        stream.beginText();
                        stream.setFont(font, fontSize);
                        stream.setLeading(leading);
                        y = page.getMediaBox().getHeight() - 50;
                        stream.newLineAtOffset(50, y);
                    }
                    stream.showText(rest.substring(0, end));
                    stream.newLine();
                    y -= leading;
                    rest = end < rest.length() ? "      " + rest.substring(end).trim() : "";
                } while (!rest.isEmpty());
            }
            stream.endText();
            stream.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }

    // ---- sign-in ----

    private void token(HttpExchange exchange) throws IOException, JoseException {
        // HTTP Basic carries "id:secret", each form-url-encoded (RFC 6749, 2.3.1).
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Map<String, String> client = auth == null || !auth.startsWith("Basic ") ? new HashMap<>()
                : form("id=" + new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8).replaceFirst(":", "&secret="));
        if (!clientId.equals(client.get("id")) || !clientSecret.equals(client.get("secret"))) {
            // A 401 for failed client authentication is sent here without a WWW-Authenticate
            // header, whereas an OAuth2 token endpoint answering a client that tried HTTP Basic
            // includes that header with its 401.
            sendJson(exchange, 401, error("invalid_client", "client authentication failed"));
            return;
        }
        Map<String, String> request = form(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        String grantType = request.get("grant_type");
        String[] user;
        String refreshToken;
        synchronized (this) {
            if ("authorization_code".equals(grantType)) {
                // Only the code itself is looked up. Any redirect_uri or code_verifier in the
                // request is never compared with anything, whereas an OAuth2 server checks them
                // against the authorization request that produced the code when that request
                // carried them.
                user = codes.remove(request.get("code"));
                refreshToken = newToken();
                if (user != null) {
                    refreshTokens.put(refreshToken, user);
                }
            } else if ("refresh_token".equals(grantType)) {
                refreshToken = request.get("refresh_token");
                user = refreshTokens.get(refreshToken);
            } else {
                sendJson(exchange, 400, error("unsupported_grant_type", "grant_type " + grantType + " is not supported"));
                return;
            }
        }
        if (user == null) {
            sendJson(exchange, 400, error("invalid_grant", "unknown or used " + grantType.replace('_', ' ')));
            return;
        }
        ObjectNode response = json.createObjectNode()
                .put("access_token", accessToken(user))
                .put("token_type", "Bearer")
                .put("expires_in", EXPIRES_IN)
                .put("refresh_token", refreshToken);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        sendJson(exchange, 200, response);
    }

    private String accessToken(String[] user) throws JoseException {
        JwtClaims claims = new JwtClaims();
        claims.setIssuer(url());
        claims.setSubject(user[0]);
        claims.setAudience(clientId);
        claims.setIssuedAtToNow();
        claims.setExpirationTimeMinutesInTheFuture(EXPIRES_IN / 60);
        claims.setGeneratedJwtId();
        claims.setClaim("username", user[0]);
        claims.setClaim("firstname", user[1]);
        claims.setClaim("lastname", user[2]);
        JsonWebSignature jws = new JsonWebSignature();
        jws.setPayload(claims.toJson());
        jws.setAlgorithmHeaderValue(AlgorithmIdentifiers.HMAC_SHA256);
        jws.setKey(signingKey);
        return jws.getCompactSerialization();
    }

    private ObjectNode error(String error, String description) {
        return json.createObjectNode().put("error", error).put("error_description", description);
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // ---- HTTP helpers ----

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void sendJson(HttpExchange exchange, int status, JsonNode body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.writeValueAsBytes(body));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
