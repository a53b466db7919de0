/*
 * Verifies a TLS session's host against the subject alternative names of the first peer
 * certificate. IP-literal hosts are compared only with iPAddress entries (X.509 tag 7). Other
 * hosts are compared with dNSName entries (tag 2), either exactly or through a single leftmost
 * wildcard label that covers exactly one host label. A parsing failure, a missing name list or a
 * TLS error all end in no match.
 */
package net.ralmero;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import app.thread.Patterns;

public final class HostnameChecker implements HostnameVerifier {
    private static final int TYPE_DNS = 2;
    private static final int TYPE_IP = 7;
    public static final HostnameChecker INSTANCE = new HostnameChecker();

    /**
     * IP entries come first in the result, followed by DNS entries.
     */
    public static ArrayList getAllAltNames(X509Certificate cert) {
        List<String> ips = getAltNamesOfType(cert, TYPE_IP);
        List<String> hosts = getAltNamesOfType(cert, TYPE_DNS);
        ArrayList<String> result = new ArrayList<>(ips.size() + hosts.size());
        result.addAll(ips);
        result.addAll(hosts);

        return result;
    }

    /**
     * Each alternative-name entry is a list whose first element is the Integer type tag and whose
     * second is the name. Entries that are short, null or of another type are skipped, and an
     * empty list is returned when the certificate has no names or cannot be parsed.
     */
    public static List<String> getAltNamesOfType(X509Certificate cert, int altNameType) {
        ArrayList<String> result = new ArrayList<>();
        try {
            Collection<List<?>> subjectAltNames = cert.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }

            for (List<?> ref : subjectAltNames) {
                if (ref != null && ref.size() >= 2) {
                    Integer altNameTypeRef = (Integer) ref.get(0);
                    if (altNameTypeRef != null && altNameTypeRef == altNameType) {
                        String altName = (String) ref.get(1);
                        if (altName != null) {
                            result.add(altName);
                        }
                    }
                }
            }

            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    public static boolean matchesCertificate(String host, X509Certificate x509Certificate) {
        if (Patterns.IP_ADDRESS.matcher(host).matches()) {
            for (String certificateName : getAltNamesOfType(x509Certificate, TYPE_IP)) {
                if (host.equalsIgnoreCase(certificateName)) {
                    return true;
                }
            }
        } else {
            String hostName = host.toLowerCase(Locale.US);
            for (String domain : getAltNamesOfType(x509Certificate, TYPE_DNS)) {
                // hostName is the same on every pass, so an invalid host skips every entry and the
                // method ends up returning false.
                if (hostName == null || hostName.length() == 0 ||
                        hostName.startsWith(".") || hostName.endsWith("..")) {
                    // Invalid domain name: host
                    continue;
                }

                if (domain == null || domain.length() == 0 ||
                        domain.startsWith(".") || domain.endsWith("..")) {
                    // Invalid input: domain
                    continue;
                }

                // Both names gain a trailing dot so that an absolute and a relative form compare
                // equal, for instance "a.host.test" and "a.host.test.".
                String absoluteHost = hostName;
                if (!absoluteHost.endsWith(".")) {
                    absoluteHost += '.';
                }
                if (!domain.endsWith(".")) {
                    domain += '.';
                }
                domain = domain.toLowerCase(Locale.US);

                if (!domain.contains("*")) {
                    if (absoluteHost.equals(domain)) {
                        return true;
                    }
                    continue;
                }

                /*
                 * carefully verify that domain name has only
                 * one asterisk as the leftmost component
                 */
                if ("*.".equals(domain) || !domain.startsWith("*.") ||
                        domain.indexOf('*', 1) != -1) {
                    // Invalid wildcard domain: domain
                    continue;
                }

                if (absoluteHost.length() < domain.length()) {
                    // domain is longer
                    continue;
                }

                // including '.'
                final String domainSuffix = domain.substring(1);
                if (!absoluteHost.endsWith(domainSuffix)) {
                    continue;
                }

                /* make sure that there's no dot between the prefix of 'host'
                 * and the prefix of 'domain'
                 */
                int prefixLength = absoluteHost.length() - domainSuffix.length();
                if (prefixLength <= 0) {
                    return true;
                }
                final int dotIndex = absoluteHost.lastIndexOf('.', prefixLength - 1);
                if (dotIndex == -1) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean verify(String host, SSLSession session) {
        try {
            Certificate[] certificates = session.getPeerCertificates();
            // Only the first peer certificate is checked; an SSLException, which includes an
            // unverified peer, counts as no match.
            return HostnameChecker.matchesCertificate(host, (X509Certificate) certificates[0]);
        } catch (SSLException e) {
            return false;
        }
    }
}
