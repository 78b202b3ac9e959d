/*
 * A checked exception that carries no message and no cause.
 */
package app.net.ssl;

public class CertificateTrustException extends Exception {
    public CertificateTrustException() {
        super();
    }
}
