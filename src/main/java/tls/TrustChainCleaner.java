/*
 * Rebuilds a presented chain into a path from the first certificate to a trusted certificate. At
 * each step, the trust index is asked for a trusted signer of the newest entry. A trusted signer
 * is appended, unless it is the first certificate itself, and if it is self-signed the path is
 * complete. Without a trusted signer, the first remaining presented certificate that signed the
 * newest entry is appended. The method fails when no trusted certificate was ever reached or when
 * nine steps do not finish the chain.
 */
package tls;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class TrustChainCleaner extends CertificateCleaner {
    public final TrustedCertIndex trustRootIndex;

    @Override
    public final List<Certificate> clean(List<Certificate> list, String str) throws SSLPeerUnverifiedException {
        // Working on a copy keeps removals from the caller's list. An empty input makes
        // removeFirst throw NoSuchElementException.
        ArrayDeque arrayDeque = new ArrayDeque(list);
        ArrayList arrayList = new ArrayList();
        arrayList.add(arrayDeque.removeFirst());
        boolean foundTrusted = false;
        // Each step adds at most one certificate, so a result holds at most ten entries before the
        // too-long error is thrown.
        for (int i = 0; i < 9; i++) {
            X509Certificate x509Certificate = (X509Certificate) arrayList.get(arrayList.size() - 1);
            X509Certificate trustedCert = this.trustRootIndex.findTrustedSigner(x509Certificate);
            if (trustedCert != null) {
                // When the only entry is itself the trusted certificate, it is not added a second
                // time.
                if (arrayList.size() > 1 || !x509Certificate.equals(trustedCert)) {
                    arrayList.add(trustedCert);
                }
                // Only a self-signed trusted certificate ends the chain. A trusted intermediate
                // sets foundTrusted, and the next step looks for that intermediate's own signer.
                if (isSignedBy(trustedCert, trustedCert)) {
                    return arrayList;
                }
                foundTrusted = true;
            } else {
                // Continue the chain with the first remaining certificate that signed the last one
                boolean signerFound = false;
                Iterator it = arrayDeque.iterator();
                while (!signerFound && it.hasNext()) {
                    X509Certificate x509Certificate2 = (X509Certificate) it.next();
                    if (isSignedBy(x509Certificate, x509Certificate2)) {
                        it.remove();
                        arrayList.add(x509Certificate2);
                        signerFound = true;
                    }
                }
                if (!signerFound) {
                    // With no further signer, the chain succeeds only if a trusted certificate was
                    // already added. For example, a leaf and an intermediate that has no trusted
                    // issuer throws.
                    if (!foundTrusted) {
                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + x509Certificate);
                    }
                    return arrayList;
                }
            }
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + arrayList);
    }

    public final boolean isSignedBy(X509Certificate x509Certificate, X509Certificate x509Certificate2) {
        // The name comparison runs first as a cheap filter. The signature check then decides, and
        // any GeneralSecurityException counts as not signed.
        if (!x509Certificate.getIssuerDN().equals(x509Certificate2.getSubjectDN())) {
            return false;
        }
        try {
            x509Certificate.verify(x509Certificate2.getPublicKey());
            return true;
        } catch (GeneralSecurityException unused) {
            return false;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Two cleaners are equal when their trust indexes are equal, and hashCode follows the same
        // index.
        return obj == this || ((obj instanceof TrustChainCleaner) && ((TrustChainCleaner) obj).trustRootIndex.equals(this.trustRootIndex));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.trustRootIndex.hashCode();
    }

    public TrustChainCleaner(TrustedCertIndex trustRootIndex2) {
        this.trustRootIndex = trustRootIndex2;
    }
}
