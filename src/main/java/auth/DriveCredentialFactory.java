/*
 * Signs Google API HTTP requests with an OAuth 2 token for one chosen account. create joins the
 * scopes into a single token scope, and setSelectedAccount must be called before any request.
 * initialize then fetches a token from Google Play services for each request, sets it as the
 * bearer header and installs a handler that renews it once after a 401.
 */
package auth;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpUnsuccessfulResponseHandler;

import java.io.IOException;
import java.util.Collection;

/**
 * OAuth 2 credential of the signed-in Google account for the given scopes: each request gets a
 * bearer token from Google Play services; a 401 answer drops the token and retries once.
 */
public class DriveCredentialFactory implements HttpRequestInitializer {

    private final Context context;
    private final String scope;
    private Account selectedAccount;
    private String token;

    private DriveCredentialFactory(Context context, String scope) {
        this.context = context;
        this.scope = scope;
    }

    public static DriveCredentialFactory create(Context context, Collection<String> scopes) {
        // Scopes are joined by single spaces after the prefix: {a, b} gives "oauth2:a b", and an
        // empty collection gives just "oauth2:".
        StringBuilder scope = new StringBuilder("oauth2:");
        boolean first = true;
        for (String s : scopes) {
            if (!first) scope.append(' ');
            scope.append(s);
            first = false;
        }
        return new DriveCredentialFactory(context, scope.toString());
    }

    public DriveCredentialFactory setSelectedAccount(Account account) {
        this.selectedAccount = account;
        // The cached token belongs to the previous account, so it is dropped.
        this.token = null;
        return this;
    }

    private String getToken() throws IOException {
        if (selectedAccount == null) {
            throw new IOException("no Google account selected");
        }
        try {
            // GoogleAuthUtil.getToken blocks on Play services, so this and initialize must run off
            // the main thread; auth failures reach the HTTP client as IOException.
            return GoogleAuthUtil.getToken(context, selectedAccount, scope);
        } catch (GoogleAuthException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void initialize(HttpRequest request) throws IOException {
        token = getToken();
        request.getHeaders().setAuthorization("Bearer " + token);
        request.setUnsuccessfulResponseHandler(new HttpUnsuccessfulResponseHandler() {
            // The flag belongs to one request, so each request retries at most once; a second 401
            // goes back to the caller.
            private boolean retried;

            @Override
            public boolean handleResponse(HttpRequest req, HttpResponse response, boolean supportsRetry) throws IOException {
                if (response.getStatusCode() != 401 || retried) {
                    return false;
                }
                retried = true;
                try {
                    // The rejected token is first cleared from Play services' cache, otherwise
                    // getToken would return the same one again.
                    GoogleAuthUtil.clearToken(context, token);
                } catch (GoogleAuthException e) {
                    throw new IOException(e);
                }
                token = getToken();
                req.getHeaders().setAuthorization("Bearer " + token);
                return true;
            }
        });
    }
}
