/*
 * Indexes trusted certificates by subject name so that the signer of a certificate can be found
 * through its issuer name. findTrustedSigner gets the set stored under the issuer and returns the
 * first member whose public key verifies the certificate's signature, or null when the set is
 * missing or none verifies. Equality and hash code depend only on the map contents.
 */
package tls;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class BasicTrustedCertIndex implements TrustedCertIndex {
    /**
     * Maps each subject X500Principal to a LinkedHashSet of certificates. Insertion order is kept,
     * so candidates are tried in constructor-argument order, and equal certificates collapse into
     * one entry.
     */
    public final LinkedHashMap certsBySubject = new LinkedHashMap();

    @Override
    public final X509Certificate findTrustedSigner(X509Certificate x509Certificate) {
        Set<X509Certificate> set = (Set<X509Certificate>) this.certsBySubject.get(x509Certificate.getIssuerX500Principal());
        if (set == null) {
            return null;
        }
        // A matching name alone is not enough, because several certificates may share a subject;
        // only a successful signature check selects one.
        for (X509Certificate x509Certificate2 : set) {
            PublicKey publicKey = x509Certificate2.getPublicKey();
            try {
                x509Certificate.verify(publicKey);
                return x509Certificate2;
            } catch (Exception unused) {
            }
        }
        return null;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof BasicTrustedCertIndex) && ((BasicTrustedCertIndex) obj).certsBySubject.equals(this.certsBySubject));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.certsBySubject.hashCode();
    }

    public BasicTrustedCertIndex(X509Certificate... x509CertificateArr) {
        for (X509Certificate x509Certificate : x509CertificateArr) {
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            Set set = (Set) this.certsBySubject.get(subjectX500Principal);
            if (set == null) {
                set = new LinkedHashSet(1);
                this.certsBySubject.put(subjectX500Principal, set);
            }
            set.add(x509Certificate);
        }
    }
}
