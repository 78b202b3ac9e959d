package app.net.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class DefaultHostnameVerifier implements HostnameVerifier {
    // Captured on creation so that installing this verifier as the default cannot make it call itself.
    private final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        // Returns exactly what the platform verifier decides; nothing is added or overridden here.
        return platformVerifier.verify(s, sslSession);
    }
}
