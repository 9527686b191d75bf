/*
 * Checks a host against the subject alternative names of the peer's leaf certificate. An IP
 * literal must equal an iPAddress entry, ignoring case. Any other host is compared with dNSName
 * entries, either exactly or through one leading wildcard that covers exactly one label. The
 * common name is never consulted. verify passes the first peer certificate to this check and turns
 * an SSLException into false. getAllSubjectAltNames returns both kinds of name, IP addresses
 * first.
 */
package tls;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import netutil.HostUtils;

public final class CertificateHostnameVerifier implements HostnameVerifier {
    /**
     * The class keeps no state, so one shared instance serves every caller.
     */
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    public final boolean verifyHostname(String str, X509Certificate x509Certificate) {
        // IP addresses are matched against iPAddress (7) entries, host names against dNSName (2) entries
        if (HostUtils.IP_ADDRESS_PATTERN.matcher(str).matches()) {
            List<String> subjectAltNamesOfType = getSubjectAltNamesOfType(x509Certificate, 7);
            int size = subjectAltNamesOfType.size();
            for (int i = 0; i < size; i++) {
                // Ignoring case matters for the hex digits of IPv6 literals.
                if (str.equalsIgnoreCase(subjectAltNamesOfType.get(i))) {
                    return true;
                }
            }
            return false;
        }
        // Lowercasing with Locale.US avoids locale-specific case rules, such as dotless i, that
        // would change the ASCII host.
        String lowerCase = str.toLowerCase(Locale.US);
        Iterator<String> it = getSubjectAltNamesOfType(x509Certificate, 2).iterator();
        while (it.hasNext()) {
            String str2 = it.next();
            // This host check does not depend on the entry. If the host is empty, starts with a
            // dot, or ends with "..", every entry is skipped and the result is false.
            if (lowerCase == null || lowerCase.length() == 0 || lowerCase.startsWith(".") || lowerCase.endsWith("..")) {
                continue;
            }
            if (str2 == null || str2.length() == 0 || str2.startsWith(".") || str2.endsWith("..")) {
                continue;
            }
            // A trailing dot is added to both sides, so "example.com" and "example.com." compare
            // equal.
            String host = lowerCase;
            if (!host.endsWith(".")) {
                host = host + ".";
            }
            if (!str2.endsWith(".")) {
                str2 = str2 + ".";
            }
            String pattern = str2.toLowerCase(Locale.US);
            if (!pattern.contains("*")) {
                if (host.equals(pattern)) {
                    return true;
                }
                continue;
            }
            // A wildcard may only stand for the whole leftmost label
            if (!pattern.startsWith("*.") || pattern.indexOf(42, 1) != -1 || host.length() < pattern.length() || "*.".equals(pattern)) {
                continue;
            }
            String substring = pattern.substring(1);
            if (!host.endsWith(substring)) {
                continue;
            }
            // length is the size of the host's leftmost part. For host "a.b.com." and pattern
            // "*.b.com.", the suffix ".b.com." leaves length 1, and '.' (char 46) is not found
            // before it, so the names match. For "x.a.b.com." the leftmost part "x.a" contains a
            // dot, so that entry fails.
            int length = host.length() - substring.length();
            if (length <= 0 || host.lastIndexOf(46, length - 1) == -1) {
                return true;
            }
        }
        return false;
    }

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String str, SSLSession sSLSession) {
        try {
            // Index 0 is the peer's own certificate. SSLPeerUnverifiedException is an
            // SSLException, so a peer that was not authenticated yields false.
            return verifyHostname(str, (X509Certificate) sSLSession.getPeerCertificates()[0]);
        } catch (SSLException unused) {
            return false;
        }
    }

    /**
     * Returns a new list with iPAddress entries first and dNSName entries after them.
     */
    public static List<String> getAllSubjectAltNames(X509Certificate x509Certificate) {
        List<String> subjectAltNamesOfType = getSubjectAltNamesOfType(x509Certificate, 7);
        List<String> subjectAltNamesOfType2 = getSubjectAltNamesOfType(x509Certificate, 2);
        ArrayList arrayList = new ArrayList(subjectAltNamesOfType2.size() + subjectAltNamesOfType.size());
        arrayList.addAll(subjectAltNamesOfType);
        arrayList.addAll(subjectAltNamesOfType2);
        return arrayList;
    }

    /**
     * Each alternative-name entry is a list of a type Integer followed by a value, and only String
     * values of the requested type are kept. A missing extension or a parsing failure returns an
     * empty immutable list, and on failure any entries already collected are dropped.
     */
    public static List<String> getSubjectAltNamesOfType(X509Certificate x509Certificate, int i) {
        ArrayList arrayList = new ArrayList();
        try {
            Collection<List<?>> subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            for (List<?> list : subjectAlternativeNames) {
                if (list != null && list.size() >= 2) {
                    Integer num = (Integer) list.get(0);
                    if (num != null && num.intValue() == i) {
                        String str = (String) list.get(1);
                        if (str != null) {
                            arrayList.add(str);
                        }
                    }
                }
            }
            return arrayList;
        } catch (CertificateParsingException unused) {
            return Collections.emptyList();
        }
    }
}
