// Stand-in for the Uber rides SDK (com.uber.sdk:rides-android, not served): only the members the app calls.
package com.uber.sdk.core.client;

import com.uber.sdk.core.auth.Scope;
import java.util.Collection;
import java.util.Locale;

/**
 * Keeps the client id, redirect URI, region, environment, scopes, custom scopes and locale exactly
 * as passed, with no defaults or checks, so a null argument stays null.
 */
public class SessionConfiguration {
    public enum EndpointRegion {
        DEFAULT("uber.com");
        public final String domain;
        EndpointRegion(String domain) { this.domain = domain; }
        public String getDomain() { return domain; }
    }

    public enum Environment {
        PRODUCTION("api"), SANDBOX("sandbox-api");
        public final String subDomain;
        Environment(String subDomain) { this.subDomain = subDomain; }
        public String getSubDomain() { return subDomain; }
    }

    private final String clientId;
    private final String redirectUri;
    private final EndpointRegion endpointRegion;
    private final Environment environment;
    private final Collection<Scope> scopes;
    private final Collection<String> customScopes;
    private final Locale locale;

    public SessionConfiguration(String clientId, String redirectUri, EndpointRegion endpointRegion,
            Environment environment, Collection<Scope> scopes, Collection<String> customScopes, Locale locale) {
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.endpointRegion = endpointRegion;
        this.environment = environment;
        this.scopes = scopes;
        this.customScopes = customScopes;
        this.locale = locale;
    }

    public String getClientId() { return clientId; }
    public String getRedirectUri() { return redirectUri; }
    public EndpointRegion getEndpointRegion() { return endpointRegion; }
    public Environment getEnvironment() { return environment; }
    public Collection<Scope> getScopes() { return scopes; }
    public Collection<String> getCustomScopes() { return customScopes; }
    public Locale getLocale() { return locale; }
}
