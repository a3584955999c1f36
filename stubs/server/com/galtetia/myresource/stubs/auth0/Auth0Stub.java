// Stand-in of the Auth0 sign-in service for the tests and the start: the real Auth0 Android SDK talks to it over HTTPS on 127.0.0.1.
package com.galtetia.myresource.stubs.auth0;

import backend.BackendStub;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.HttpsURLConnection;

/**
 * An in-memory Auth0 tenant on {@code https://127.0.0.1:PORT}, enough for the real Auth0 Android SDK (2.10.2) and the
 * app:
 * <ul>
 *   <li>{@code GET /authorize}: the browser's request (Universal Login). Validates client id, redirect URI,
 *       response type and the PKCE challenge, signs in the chosen user and redirects to
 *       {@code redirect_uri?code=..&state=..}. Without a chosen user it serves a login form
 *       ({@code POST /u/login}). {@code prompt=none} answers from the browser session; {@code screen_hint=signup}
 *       with an unknown chosen email creates that user.</li>
 *   <li>{@code POST /oauth/token}: {@code authorization_code} (single-use codes, PKCE S256 verified, redirect URI
 *       checked) and {@code refresh_token} (rotating: the used token stops working; reuse fails).
 *       Answers {@code access_token, id_token, refresh_token (with offline_access), token_type, expires_in, scope}.
 *       ID tokens are RS256 JWTs with iss = {@link #issuer()}, aud = azp = client id, iat, exp, auth_time, the nonce
 *       from /authorize, email, email_verified, name, and the user's {@code user_metadata} and {@code app_metadata}
 *       objects as claims (the app reads them in common/data/JwtDecoder.kt). Refreshed ID tokens carry the user's
 *       current data.</li>
 *   <li>{@code GET /.well-known/jwks.json}, {@code GET /.well-known/openid-configuration}.</li>
 *   <li>{@code GET /v2/logout}: ends the browser session, redirects to {@code returnTo}.</li>
 *   <li>{@code GET /userinfo} (Bearer access token).</li>
 *   <li>{@code GET|PATCH /api/v2/users/{id}}: the Management API's user update that the app's Auth0ApiClient calls
 *       (set-default-account, set-default-payment-method) with the user's ID token as Bearer; merges
 *       {@code user_metadata} / {@code app_metadata} (a null value removes the key).</li>
 * </ul>
 * Users come from {@code stubs/server/auth0-users.json} (or {@link #loadUsers}); a test chooses who signs in with
 * {@link #signInAs}. The ID token's lifetime is a field ({@link #setIdTokenLifetimeSeconds}). The SDK accepts HTTPS
 * domains only: the server's certificate comes from {@link StubTls}, and {@link #start} makes the JVM trust it.
 */
public final class Auth0Stub {
    public static final String DEFAULT_CLIENT_ID = "myresource-android";
    /** The port that the app's {@code com_auth0_domain} ("127.0.0.1:18443") names. */
    public static final int DEFAULT_PORT = 18443;
    public static final String DEFAULT_USERS_FILE = "stubs/server/auth0-users.json";
    public static final String SEED_VERIFIED = "dana.verified@example.com";
    public static final String SEED_UNVERIFIED = "sam.unverified@example.com";
    public static final String SEED_NEW = "new.user@example.com";

    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;
    private static final long ACCESS_TOKEN_LIFETIME_SECONDS = 86400;

    /** A user of the tenant. Metadata maps are live; change them through the stub's methods. */
    public static final class User {
        public final String userId;
        public volatile String email;
        public volatile String password;
        public volatile boolean emailVerified;
        public final Map<String, Object> userMetadata = new ConcurrentHashMap<>();
        public final Map<String, Object> appMetadata = new ConcurrentHashMap<>();
        public final long createdAt = System.currentTimeMillis();

        User(String userId, String email, String password, boolean emailVerified) {
            this.userId = userId;
            this.email = email;
            this.password = password;
            this.emailVerified = emailVerified;
        }
    }

    private record AuthorizeRequest(Map<String, String> params) {
        String get(String key) {
            return params.get(key);
        }
    }

    private record Grant(String clientId, String redirectUri, String codeChallenge, String nonce, String scope,
                         String audience, String userId, long authTime, long expiresAtMs) {}

    private record RefreshGrant(String clientId, String userId, String scope, String audience, long authTime) {}

    private final String clientId;
    private final Moshi moshi = new Moshi.Builder().build();
    private final JsonAdapter<Object> json = moshi.adapter(Object.class);
    private final SecureRandom random = new SecureRandom();
    /**
     * The key pair is made anew for each instance and kept only in memory. Tokens signed by an
     * earlier instance therefore fail verifyJwt here. An Auth0 tenant keeps its signing key across
     * restarts.
     */
    private final KeyPair signingKey;
    private final String keyId;

    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, Grant> codes = new ConcurrentHashMap<>();
    private final Set<String> usedCodes = ConcurrentHashMap.newKeySet();
    private final Map<String, List<String>> refreshTokensByCode = new ConcurrentHashMap<>();
    private final Map<String, RefreshGrant> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, AuthorizeRequest> transactions = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();

    private volatile String nextUserEmail;
    /**
     * This is one browser session shared by every caller, with no cookie. Any /authorize with
     * prompt=none, or without a chosen user, sees the last user who signed in, whoever asks. Auth0
     * keeps a separate session for each browser, through cookies.
     */
    private volatile String sessionUserId;
    private volatile long idTokenLifetimeSeconds = 36000;

    private HttpsServer server;
    private ExecutorService executor;
    private int port;

    public Auth0Stub() {
        this(DEFAULT_CLIENT_ID);
    }

    public Auth0Stub(String clientId) {
        this.clientId = clientId;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            signingKey = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        keyId = randomToken(12);
    }

    // ------------------------------------------------------------------ lifecycle

    /**
     * Loads the seed users (unless users were added or loaded already), makes the JVM trust the stand-in's
     * certificate and listens on 127.0.0.1:{@code port} (0 = a free port). Returns the bound port.
     */
    public synchronized int start(int port) {
        if (server != null) throw new IllegalStateException("already started on " + this.port);
        if (users.isEmpty()) loadDefaultUsers();
        StubTls tls = StubTls.get();
        tls.installAsJvmDefault();
        try {
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        server.setHttpsConfigurator(new HttpsConfigurator(tls.serverContext()));
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "auth0-stub");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        this.port = server.getAddress().getPort();
        BackendStub.onCreateUser = (sub, appMetadata) -> { if (user(sub) != null) updateAppMetadata(sub, appMetadata); };
        BackendStub.onProfileChanged = (sub, profile) -> {
            User user = user(sub);
            if (user == null) return;
            String email = (String) profile.remove("email");
            if (email != null && !email.equalsIgnoreCase(user.email)) {
                user.email = email;
                user.emailVerified = false;
            }
            updateUserMetadata(sub, profile);
        };
        BackendStub.onPasswordChanged = (sub, password) -> { if (user(sub) != null) user(sub).password = password; };
        return this.port;
    }

    /** Starts on the port of a domain such as the app's {@code com_auth0_domain} ("127.0.0.1:18443"). */
    public int startForDomain(String domain) {
        return start(portOf(domain));
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public static int portOf(String domain) {
        String d = domain.replaceFirst("^https?://", "");
        int slash = d.indexOf('/');
        if (slash >= 0) d = d.substring(0, slash);
        int colon = d.lastIndexOf(':');
        return colon < 0 ? 443 : Integer.parseInt(d.substring(colon + 1));
    }

    public int port() {
        return port;
    }

    public String baseUrl() {
        return "https://127.0.0.1:" + port;
    }

    /** The issuer the SDK expects in ID tokens: its domain URL with a trailing slash. */
    public String issuer() {
        return baseUrl() + "/";
    }

    // ------------------------------------------------------------------ test controls

    /** The user whom the next /authorize signs in (as if typed into the login page). Stays until changed. */
    public void signInAs(String email) {
        nextUserEmail = email;
    }

    public void setIdTokenLifetimeSeconds(long seconds) {
        idTokenLifetimeSeconds = seconds;
    }

    /** "METHOD /path" of every request served, in order. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public int count(String methodAndPath) {
        int n = 0;
        for (String r : requests) if (r.equals(methodAndPath)) n++;
        return n;
    }

    public boolean hasBrowserSession() {
        return sessionUserId != null;
    }

    // ------------------------------------------------------------------ users

    public void loadDefaultUsers() {
        String file = System.getProperty("myresource.stubs.auth0.users", DEFAULT_USERS_FILE);
        Path path = Paths.get(file);
        if (!Files.exists(path)) {
            // tests may run from another directory: look upwards for the project's stubs/server
            Path dir = Paths.get("").toAbsolutePath();
            while (dir != null && !Files.exists(dir.resolve(file))) dir = dir.getParent();
            if (dir == null) throw new IllegalStateException("seed users not found: " + file);
            path = dir.resolve(file);
        }
        try (InputStream in = Files.newInputStream(path)) {
            loadUsers(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
    }

    /** Adds the users of a seed file: {"users": [{user_id, email, password, email_verified, user_metadata, app_metadata}]}. */
    @SuppressWarnings("unchecked")
    public void loadUsers(InputStream in) throws IOException {
        Map<String, Object> root = (Map<String, Object>) json.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        for (Object o : (List<Object>) root.get("users")) {
            Map<String, Object> u = (Map<String, Object>) o;
            User user = new User(
                    (String) u.getOrDefault("user_id", "auth0|" + randomHex(12)),
                    (String) u.get("email"),
                    (String) u.getOrDefault("password", ""),
                    Boolean.TRUE.equals(u.get("email_verified")));
            Object um = u.get("user_metadata");
            if (um instanceof Map) putAllNonNull(user.userMetadata, (Map<String, Object>) um);
            Object am = u.get("app_metadata");
            if (am instanceof Map) putAllNonNull(user.appMetadata, (Map<String, Object>) am);
            users.put(user.userId, user);
        }
    }

    public User addUser(String email, String password, boolean emailVerified) {
        User user = new User("auth0|" + randomHex(12), email, password, emailVerified);
        users.put(user.userId, user);
        return user;
    }

    /** The user with this email or user id, or null. */
    public User user(String emailOrId) {
        User byId = users.get(emailOrId);
        if (byId != null) return byId;
        for (User u : users.values()) if (u.email.equalsIgnoreCase(emailOrId)) return u;
        return null;
    }

    public User requireUser(String emailOrId) {
        User user = user(emailOrId);
        if (user == null) throw new IllegalArgumentException("no such user: " + emailOrId);
        return user;
    }

    /** Merges into user_metadata; a null value removes the key. Later ID tokens (refresh) carry the change. */
    public void updateUserMetadata(String emailOrId, Map<String, ?> changes) {
        merge(requireUser(emailOrId).userMetadata, changes);
    }

    /**
     * Merges into app_metadata (a null value removes the key). The backend stand-in calls this when the app asks it
     * to create the user's database record ({@code create-user}), so that the refreshed ID token has a cdh_id.
     */
    public void updateAppMetadata(String emailOrId, Map<String, ?> changes) {
        merge(requireUser(emailOrId).appMetadata, changes);
    }

    // ------------------------------------------------------------------ the browser's part, for helpers

    /** The answer a browser got: status, Location (for redirects) and body. */
    public record BrowserResponse(int status, String location, String body) {}

    /**
     * Does what a browser does with a URL of this stand-in: GETs it, follows redirects that stay on it, and stops
     * at the first redirect elsewhere (the app's callback) or at a page. Trusts only the stand-in's certificate.
     */
    public BrowserResponse browse(String url) {
        try {
            String current = url;
            for (int hops = 0; hops < 10; hops++) {
                BrowserResponse response = request("GET", current, null, null);
                if (response.location() == null) return response;
                URI next = URI.create(current).resolve(response.location());
                if (!isOwnUrl(next)) return new BrowserResponse(response.status(), next.toString(), response.body());
                current = next.toString();
            }
            throw new IllegalStateException("too many redirects from " + url);
        } catch (IOException e) {
            throw new IllegalStateException("browser request failed: " + url, e);
        }
    }

    /** Submits the login form (as the page's form would), then follows as {@link #browse} does. */
    public BrowserResponse submitLogin(String transaction, String email, String password) {
        try {
            String body = "state=" + enc(transaction) + "&email=" + enc(email) + "&password=" + enc(password);
            BrowserResponse response = request("POST", baseUrl() + "/u/login", body, "application/x-www-form-urlencoded");
            if (response.location() == null) return response;
            URI next = URI.create(baseUrl()).resolve(response.location());
            return isOwnUrl(next) ? browse(next.toString()) : new BrowserResponse(response.status(), next.toString(), response.body());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean isOwnUrl(URI uri) {
        return "https".equalsIgnoreCase(uri.getScheme())
                && ("127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost()))
                && uri.getPort() == port;
    }

    private BrowserResponse request(String method, String url, String body, String contentType) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (connection instanceof HttpsURLConnection https) {
            https.setSSLSocketFactory(StubTls.get().clientContext().getSocketFactory());
        }
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod(method);
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        String location = connection.getHeaderField("Location");
        connection.disconnect();
        return new BrowserResponse(status, location, text);
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        requests.add(method + " " + path);
        try {
            if (path.equals("/authorize") && method.equals("GET")) {
                authorize(exchange, query(exchange));
            } else if (path.equals("/u/login") && method.equals("POST")) {
                loginForm(exchange);
            } else if (path.equals("/oauth/token") && method.equals("POST")) {
                token(exchange);
            } else if (path.equals("/.well-known/jwks.json") && method.equals("GET")) {
                sendJson(exchange, 200, jwks());
            } else if (path.equals("/.well-known/openid-configuration") && method.equals("GET")) {
                sendJson(exchange, 200, openIdConfiguration());
            } else if (path.equals("/v2/logout") && method.equals("GET")) {
                logout(exchange, query(exchange));
            } else if (path.equals("/userinfo") && method.equals("GET")) {
                userInfo(exchange);
            } else if (path.startsWith("/api/v2/users/")) {
                managementUser(exchange, path.substring("/api/v2/users/".length()));
            } else {
                sendJson(exchange, 404, map("statusCode", 404, "error", "Not Found", "message", "Not Found"));
            }
        } catch (Exception e) {
            sendJson(exchange, 500, map("error", "server_error", "error_description", String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    // /authorize ----------------------------------------------------------------

    private void authorize(HttpExchange exchange, Map<String, String> params) throws IOException {
        String redirectUri = params.get("redirect_uri");
        if (!clientId.equals(params.get("client_id"))) {
            sendHtml(exchange, 400, "<h1>invalid_request</h1><p>Unknown client: " + esc(params.get("client_id")) + "</p>");
            return;
        }
        if (redirectUri == null || !callbackAllowed(redirectUri)) {
            sendHtml(exchange, 400, "<h1>Callback URL mismatch.</h1><p>" + esc(redirectUri) + " is not in the list of allowed callback URLs.</p>");
            return;
        }
        if (!"code".equals(params.get("response_type"))) {
            redirectError(exchange, redirectUri, params.get("state"), "unsupported_response_type", "Unsupported response type: " + params.get("response_type"));
            return;
        }
        if (params.get("code_challenge") == null || !"S256".equals(params.get("code_challenge_method"))) {
            redirectError(exchange, redirectUri, params.get("state"), "invalid_request", "A code_challenge with code_challenge_method S256 is required");
            return;
        }
        AuthorizeRequest request = new AuthorizeRequest(Collections.unmodifiableMap(new LinkedHashMap<>(params)));
        String prompt = params.getOrDefault("prompt", "");
        // Here a login_hint, or the email from signInAs, signs that user in at once, with no
        // password asked. An unknown one ends in an access_denied redirect. In Auth0, login_hint
        // only pre-fills the email on the login page.
        String chosen = params.get("login_hint") != null ? params.get("login_hint") : nextUserEmail;

        if (prompt.equals("none")) {
            if (sessionUserId == null || users.get(sessionUserId) == null) {
                redirectError(exchange, redirectUri, params.get("state"), "login_required", "Login required");
            } else {
                redirectWithCode(exchange, request, users.get(sessionUserId));
            }
            return;
        }
        if (chosen != null) {
            User user = user(chosen);
            // Here signup creates the user on the spot, with an empty password and an unverified
            // email, and signs them in without showing a form. Auth0 shows its signup page and
            // asks for a password.
            if (user == null && "signup".equals(params.get("screen_hint"))) {
                user = addUser(chosen, "", false);
            }
            if (user == null) {
                redirectError(exchange, redirectUri, params.get("state"), "access_denied", "Wrong email or password.");
                return;
            }
            redirectWithCode(exchange, request, user);
            return;
        }
        if (!prompt.equals("login") && sessionUserId != null && users.get(sessionUserId) != null) {
            redirectWithCode(exchange, request, users.get(sessionUserId));
            return;
        }
        String transaction = randomToken(16);
        transactions.put(transaction, request);
        sendHtml(exchange, 200, loginPage(transaction, null));
    }

    private void loginForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(readBody(exchange));
        AuthorizeRequest request = transactions.get(form.getOrDefault("state", ""));
        if (request == null) {
            sendHtml(exchange, 400, "<h1>Invalid state</h1>");
            return;
        }
        User user = user(form.getOrDefault("email", ""));
        if (user == null || !user.password.equals(form.getOrDefault("password", ""))) {
            sendHtml(exchange, 200, loginPage(form.get("state"), "Wrong email or password."));
            return;
        }
        transactions.remove(form.get("state"));
        redirectWithCode(exchange, request, user);
    }

    private String loginPage(String transaction, String error) {
        return "<!DOCTYPE html><html><head><title>Log in</title></head><body><h1>Log in</h1>"
                + (error == null ? "" : "<p class=\"error\">" + esc(error) + "</p>")
                + "<form method=\"post\" action=\"/u/login\"><input type=\"hidden\" name=\"state\" value=\"" + esc(transaction) + "\">"
                + "<input name=\"email\" type=\"email\"><input name=\"password\" type=\"password\"><button type=\"submit\">Continue</button></form>"
                + "</body></html>";
    }

    private void redirectWithCode(HttpExchange exchange, AuthorizeRequest request, User user) throws IOException {
        String code = randomToken(24);
        long now = System.currentTimeMillis();
        codes.put(code, new Grant(clientId, request.get("redirect_uri"), request.get("code_challenge"), request.get("nonce"),
                request.params().getOrDefault("scope", "openid profile email"), request.get("audience"), user.userId, now / 1000, now + CODE_LIFETIME_MS));
        sessionUserId = user.userId;
        Map<String, String> out = new LinkedHashMap<>();
        out.put("code", code);
        if (request.get("state") != null) out.put("state", request.get("state"));
        redirect(exchange, appendQuery(request.get("redirect_uri"), out));
    }

    private void redirectError(HttpExchange exchange, String redirectUri, String state, String error, String description) throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        out.put("error", error);
        out.put("error_description", description);
        if (state != null) out.put("state", state);
        redirect(exchange, appendQuery(redirectUri, out));
    }

    private boolean callbackAllowed(String url) {
        try {
            // Any URL that parses and has a scheme passes, so every redirect_uri and returnTo is
            // accepted. Auth0 accepts only URLs listed in the application's Allowed Callback URLs,
            // or Allowed Logout URLs for returnTo.
            return URI.create(url).getScheme() != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    // /oauth/token --------------------------------------------------------------

    private void token(HttpExchange exchange) throws IOException {
        Map<String, String> params = parseBody(exchange);
        if (!clientId.equals(params.get("client_id"))) {
            sendJson(exchange, 401, map("error", "access_denied", "error_description", "Unauthorized"));
            return;
        }
        String grantType = params.getOrDefault("grant_type", "");
        switch (grantType) {
            case "authorization_code" -> codeGrant(exchange, params);
            case "refresh_token" -> refreshGrant(exchange, params);
            default -> sendJson(exchange, 400, map("error", "unsupported_grant_type", "error_description", "Unsupported grant type: " + grantType));
        }
    }

    private void codeGrant(HttpExchange exchange, Map<String, String> params) throws IOException {
        String code = params.getOrDefault("code", "");
        Grant grant = codes.get(code);
        if (grant == null) {
            sendJson(exchange, 403, map("error", "invalid_grant", "error_description", "Invalid authorization code"));
            return;
        }
        if (!usedCodes.add(code)) {
            // a replayed code: the tokens issued for it stop working (RFC 6749 4.1.2)
            for (String token : refreshTokensByCode.getOrDefault(code, List.of())) {
                refreshTokens.remove(token);
            }
            sendJson(exchange, 403, map("error", "invalid_grant", "error_description", "Invalid authorization code"));
            return;
        }
        if (System.currentTimeMillis() > grant.expiresAtMs()) {
            sendJson(exchange, 403, map("error", "invalid_grant", "error_description", "Authorization code has expired"));
            return;
        }
        if (!grant.redirectUri().equals(params.get("redirect_uri"))) {
            sendJson(exchange, 403, map("error", "invalid_grant", "error_description", "Redirect URI mismatch"));
            return;
        }
        String verifier = params.get("code_verifier");
        if (verifier == null || !s256(verifier).equals(grant.codeChallenge())) {
            sendJson(exchange, 403, map("error", "invalid_grant", "error_description", "Failed to verify code verifier"));
            return;
        }
        User user = users.get(grant.userId());
        if (user == null) {
            sendJson(exchange, 403, map("error", "invalid_grant", "error_description", "User not found"));
            return;
        }
        Map<String, Object> response = tokens(user, grant.scope(), grant.audience(), grant.nonce(), grant.authTime());
        if (hasScope(grant.scope(), "offline_access")) {
            String refresh = newRefreshToken(new RefreshGrant(clientId, user.userId, grant.scope(), grant.audience(), grant.authTime()));
            refreshTokensByCode.computeIfAbsent(code, k -> new CopyOnWriteArrayList<>()).add(refresh);
            response.put("refresh_token", refresh);
        }
        sendJson(exchange, 200, response);
    }

    private void refreshGrant(HttpExchange exchange, Map<String, String> params) throws IOException {
        String token = params.getOrDefault("refresh_token", "");
        RefreshGrant grant = refreshTokens.get(token);
        if (grant == null) {
            // unknown, revoked, or already rotated away
            sendJson(exchange, 403, map("error", "invalid_grant", "error_description", "Unknown or invalid refresh token."));
            return;
        }
        User user = users.get(grant.userId());
        if (user == null) {
            sendJson(exchange, 403, map("error", "invalid_grant", "error_description", "User not found"));
            return;
        }
        String scope = grant.scope();
        String requested = params.get("scope");
        if (requested != null && !requested.isBlank()) {
            for (String s : requested.trim().split("\\s+")) {
                if (!hasScope(grant.scope(), s)) {
                    sendJson(exchange, 403, map("error", "invalid_scope", "error_description", "The requested scope (" + s + ") exceeds the granted scope"));
                    return;
                }
            }
            scope = requested.trim();
        }
        Map<String, Object> response = tokens(user, scope, grant.audience(), null, grant.authTime());
        // Using a rotated-away token again only fails, with the unknown-token error above. The
        // token issued in its place keeps working. With Auth0's refresh token rotation, reuse of
        // an old token also revokes the whole family of tokens descended from it.
        refreshTokens.remove(token);
        response.put("refresh_token", newRefreshToken(grant));
        sendJson(exchange, 200, response);
    }

    private String newRefreshToken(RefreshGrant grant) {
        String token = "v1." + randomToken(32);
        refreshTokens.put(token, grant);
        return token;
    }

    private Map<String, Object> tokens(User user, String scope, String audience, String nonce, long authTime) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("access_token", accessToken(user, scope, audience, now));
        if (hasScope(scope, "openid")) response.put("id_token", idToken(user, nonce, authTime, now));
        response.put("scope", scope);
        response.put("expires_in", ACCESS_TOKEN_LIFETIME_SECONDS);
        response.put("token_type", "Bearer");
        return response;
    }

    /** The ID token's claims for this user as of now; exp = now + the ID token lifetime field. */
    public Map<String, Object> idTokenClaims(User user, String nonce, long authTime, long now) {
        Map<String, Object> claims = new LinkedHashMap<>();
        if (!user.userMetadata.isEmpty()) claims.put("user_metadata", new LinkedHashMap<>(user.userMetadata));
        if (!user.appMetadata.isEmpty()) claims.put("app_metadata", new LinkedHashMap<>(user.appMetadata));
        Object first = user.userMetadata.get("first_name");
        Object last = user.userMetadata.get("last_name");
        String name = first != null && last != null ? first + " " + last : user.email;
        claims.put("nickname", user.email.substring(0, Math.max(0, user.email.indexOf('@'))));
        claims.put("name", name);
        // Here updated_at is always the time the claims are built, so it changes on every token
        // and every /userinfo call. In Auth0 it is the time the user's profile last changed.
        claims.put("updated_at", java.time.Instant.now().toString());
        claims.put("email", user.email);
        claims.put("email_verified", user.emailVerified);
        claims.put("iss", issuer());
        claims.put("aud", clientId);
        claims.put("sub", user.userId);
        claims.put("iat", now);
        claims.put("exp", now + idTokenLifetimeSeconds);
        claims.put("azp", clientId);
        claims.put("auth_time", authTime);
        if (nonce != null) claims.put("nonce", nonce);
        return claims;
    }

    private String idToken(User user, String nonce, long authTime, long now) {
        return signJwt(idTokenClaims(user, nonce, authTime, now));
    }

    private String accessToken(User user, String scope, String audience, long now) {
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("iss", issuer());
        claims.put("sub", user.userId);
        // The access token is a signed JWT whether or not an audience was asked for. Auth0 issues
        // an opaque access token when /authorize names no API audience.
        claims.put("aud", audience != null ? List.of(audience, issuer() + "userinfo") : issuer() + "userinfo");
        claims.put("iat", now);
        claims.put("exp", now + ACCESS_TOKEN_LIFETIME_SECONDS);
        claims.put("azp", clientId);
        claims.put("scope", scope);
        return signJwt(claims);
    }

    // JWT -----------------------------------------------------------------------

    public String signJwt(Map<String, Object> claims) {
        try {
            String header = b64(json.toJson(map("alg", "RS256", "typ", "JWT", "kid", keyId)).getBytes(StandardCharsets.UTF_8));
            String payload = b64(json.toJson(claims).getBytes(StandardCharsets.UTF_8));
            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(signingKey.getPrivate());
            signer.update((header + "." + payload).getBytes(StandardCharsets.US_ASCII));
            return header + "." + payload + "." + b64(signer.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The claims of a JWT this stand-in signed and that has not expired, else null. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> verifyJwt(String jwt) {
        try {
            String[] parts = jwt.split("\\.");
            if (parts.length != 3) return null;
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(signingKey.getPublic());
            verifier.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
            if (!verifier.verify(Base64.getUrlDecoder().decode(parts[2]))) return null;
            Map<String, Object> claims = (Map<String, Object>) json.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            Object exp = claims.get("exp");
            if (!(exp instanceof Number) || ((Number) exp).longValue() <= System.currentTimeMillis() / 1000) return null;
            if (!issuer().equals(claims.get("iss"))) return null;
            return claims;
        } catch (Exception e) {
            return null;
        }
    }

    private Map<String, Object> jwks() {
        RSAPublicKey key = (RSAPublicKey) signingKey.getPublic();
        // The key carries only n and e. Auth0's JWKS also publishes the certificate chain (x5c)
        // and its thumbprint (x5t) for each key.
        Map<String, Object> jwk = new LinkedHashMap<>();
        jwk.put("kty", "RSA");
        jwk.put("use", "sig");
        jwk.put("alg", "RS256");
        jwk.put("kid", keyId);
        jwk.put("n", b64(unsigned(key.getModulus())));
        jwk.put("e", b64(unsigned(key.getPublicExponent())));
        return map("keys", List.of(jwk));
    }

    private Map<String, Object> openIdConfiguration() {
        // The discovery document lists only these fields. Auth0's own also names further
        // endpoints, supported scopes, claims and auth methods.
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("issuer", issuer());
        config.put("authorization_endpoint", baseUrl() + "/authorize");
        config.put("token_endpoint", baseUrl() + "/oauth/token");
        config.put("userinfo_endpoint", baseUrl() + "/userinfo");
        config.put("jwks_uri", baseUrl() + "/.well-known/jwks.json");
        config.put("end_session_endpoint", baseUrl() + "/v2/logout");
        config.put("response_types_supported", List.of("code"));
        config.put("code_challenge_methods_supported", List.of("S256"));
        config.put("id_token_signing_alg_values_supported", List.of("RS256"));
        config.put("grant_types_supported", List.of("authorization_code", "refresh_token"));
        return config;
    }

    // /v2/logout, /userinfo, /api/v2/users ---------------------------------------

    private void logout(HttpExchange exchange, Map<String, String> params) throws IOException {
        String returnTo = params.get("returnTo");
        if (params.get("client_id") != null && !clientId.equals(params.get("client_id"))) {
            sendHtml(exchange, 400, "<h1>invalid_request</h1><p>Unknown client</p>");
            return;
        }
        // A returnTo that passes callbackAllowed is followed whatever it is. The session is
        // cleared before the redirect, so the next prompt=none fails with login_required.
        if (returnTo != null && !callbackAllowed(returnTo)) {
            sendHtml(exchange, 400, "<h1>invalid_request</h1><p>The \"returnTo\" querystring parameter \"" + esc(returnTo) + "\" is not defined as a valid URL in \"Allowed Logout URLs\".</p>");
            return;
        }
        sessionUserId = null;
        if (returnTo != null) {
            redirect(exchange, returnTo);
        } else {
            sendHtml(exchange, 200, "OK");
        }
    }

    private void userInfo(HttpExchange exchange) throws IOException {
        Map<String, Object> claims = bearerClaims(exchange);
        User user = claims == null ? null : users.get(String.valueOf(claims.get("sub")));
        if (user == null) {
            sendJson(exchange, 401, map("error", "invalid_token", "error_description", "Unauthorized"));
            return;
        }
        Map<String, Object> info = idTokenClaims(user, null, 0, System.currentTimeMillis() / 1000);
        for (String k : List.of("iss", "aud", "iat", "exp", "azp", "auth_time")) info.remove(k);
        sendJson(exchange, 200, info);
    }

    @SuppressWarnings("unchecked")
    private void managementUser(HttpExchange exchange, String id) throws IOException {
        // id comes from the decoded path ("auth0|..." arrives as auth0%7C...)
        Map<String, Object> claims = bearerClaims(exchange);
        if (claims == null) {
            sendJson(exchange, 401, map("statusCode", 401, "error", "Unauthorized", "message", "Invalid token"));
            return;
        }
        if (!id.equals(claims.get("sub"))) {
            sendJson(exchange, 403, map("statusCode", 403, "error", "Forbidden", "message", "You may only read or update your own user"));
            return;
        }
        User user = users.get(id);
        if (user == null) {
            sendJson(exchange, 404, map("statusCode", 404, "error", "Not Found", "message", "The user does not exist.", "errorCode", "inexistent_user"));
            return;
        }
        String method = exchange.getRequestMethod();
        if (method.equals("PATCH")) {
            Object parsed;
            try {
                parsed = json.fromJson(readBody(exchange));
            } catch (Exception e) {
                parsed = null;
            }
            if (!(parsed instanceof Map)) {
                sendJson(exchange, 400, map("statusCode", 400, "error", "Bad Request", "message", "Payload validation error: 'Expected type object'"));
                return;
            }
            Map<String, Object> body = (Map<String, Object>) parsed;
            if (body.get("user_metadata") instanceof Map) merge(user.userMetadata, (Map<String, Object>) body.get("user_metadata"));
            if (body.get("app_metadata") instanceof Map) merge(user.appMetadata, (Map<String, Object>) body.get("app_metadata"));
            if (body.get("email_verified") instanceof Boolean) user.emailVerified = (Boolean) body.get("email_verified");
            if (body.get("email") instanceof String) user.email = (String) body.get("email");
        } else if (!method.equals("GET")) {
            sendJson(exchange, 405, map("statusCode", 405, "error", "Method Not Allowed", "message", method));
            return;
        }
        sendJson(exchange, 200, userJson(user));
    }

    private Map<String, Object> userJson(User user) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("user_id", user.userId);
        out.put("email", user.email);
        out.put("email_verified", user.emailVerified);
        out.put("created_at", java.time.Instant.ofEpochMilli(user.createdAt).toString());
        out.put("user_metadata", new LinkedHashMap<>(user.userMetadata));
        out.put("app_metadata", new LinkedHashMap<>(user.appMetadata));
        return out;
    }

    private Map<String, Object> bearerClaims(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        // verifyJwt checks only the signature, exp and iss, not aud or the kind of token. An ID
        // token therefore opens /userinfo and the user endpoint just as an access token does.
        // Auth0's /userinfo accepts only access tokens.
        return verifyJwt(header.substring(7).trim());
    }

    // helpers ---------------------------------------------------------------------

    private static void merge(Map<String, Object> target, Map<String, ?> changes) {
        for (Map.Entry<String, ?> e : changes.entrySet()) {
            if (e.getValue() == null) target.remove(e.getKey());
            else target.put(e.getKey(), e.getValue());
        }
    }

    private static void putAllNonNull(Map<String, Object> target, Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) if (e.getValue() != null) target.put(e.getKey(), e.getValue());
    }

    private static boolean hasScope(String scope, String wanted) {
        if (scope == null) return false;
        return new LinkedHashSet<>(Arrays.asList(scope.trim().split("\\s+"))).contains(wanted);
    }

    private static String s256(String verifier) {
        try {
            return b64(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return bytes[0] == 0 && bytes.length > 1 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return b64(b);
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        return parseForm(exchange.getRequestURI().getRawQuery());
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.putIfAbsent(k, v);
        }
        return out;
    }

    /** The SDK posts JSON; other clients may post a form. */
    private Map<String, String> parseBody(HttpExchange exchange) throws IOException {
        String body = readBody(exchange);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") || body.trim().startsWith("{")) {
            Map<String, String> out = new LinkedHashMap<>();
            Object parsed = json.fromJson(body);
            if (parsed instanceof Map<?, ?> m) {
                for (Map.Entry<?, ?> e : m.entrySet()) if (e.getValue() != null) out.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
            return out;
        }
        return parseForm(body);
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    private static String appendQuery(String url, Map<String, String> params) {
        StringBuilder s = new StringBuilder(url);
        char sep = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> e : params.entrySet()) {
            s.append(sep).append(enc(e.getKey())).append('=').append(enc(e.getValue()));
            sep = '&';
        }
        return s.toString();
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void redirect(HttpExchange exchange, String location) throws IOException {
        exchange.getResponseHeaders().set("Location", location);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(302, -1);
    }

    private void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = json.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void sendHtml(HttpExchange exchange, int status, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
