package net.ralmero;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * A certificate chain cleaner that uses heuristics to clean up an unordered collection of
 * certificates into an ordered chain. This implementation works for typical certificate chains but
 * cannot clean up arbitrarily-complex row of certificates.
 *
 * This class doesn't perform any I/O.
 */
public final class CertChainCleaner extends ChainCleaner {
    public final TrustRootIndex trustRootIndex;

    public CertChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    @Override
    public final List clean(final String hostname, List unordered) throws SSLPeerUnverifiedException {
        // The first certificate is taken as the leaf. The rest may come in any order, and each is
        // used at most once.
        Deque<Certificate> deque = new ArrayDeque(unordered);
        // Put the first item in the deque at the head of the chain.
        List<Certificate> ordered = new ArrayList<>();
        ordered.add(deque.removeFirst());
        boolean trustedChain = false;

        // This allows at most 9 rounds of signer lookup. A longer chain ends in the exception
        // below.
        for (int i = 0; i < 9; ++i) {
            X509Certificate toVerify = (X509Certificate) ordered.get(ordered.size() - 1);
            X509Certificate root = trustRootIndex.findTrustRoot(toVerify);
            if (root != null) {
                // If we found a root or verified the tail of the chain we're done.
                if (ordered.size() > 1 || !toVerify.equals(root)) {
                    ordered.add(root);
                }
                // Only a self-signed root whose signature checks against its own key ends the
                // chain. Otherwise the search keeps climbing from the root.
                if (root.getIssuerDN().equals(root.getSubjectDN())) {
                    try {
                        root.verify(root.getPublicKey());
                        return ordered;
                    } catch (GeneralSecurityException e) {
                    }
                }
                // Once a trust root is reached, running out of signers later returns the chain
                // instead of failing.
                trustedChain = true;
                continue;
            }
            boolean foundCA = false;
            Iterator iter = deque.iterator();
            X509Certificate ca;
            do {
                if (!iter.hasNext()) {
                    if (trustedChain) {
                        return ordered;
                    }
                    throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                }
                ca = (X509Certificate) iter.next();
                // A candidate must name the issuer and also carry a key that verifies the
                // signature. A DN match alone is not enough.
                if (!toVerify.getIssuerDN().equals(ca.getSubjectDN())) {
                    continue;
                }
                try {
                    toVerify.verify(ca.getPublicKey());
                    foundCA = true;
                } catch (GeneralSecurityException e) {
                    foundCA = false;
                }
            } while (!foundCA);
            /* Add this signing certificate to the chain, and replace the
             * current signed certificate with its signing ca.
             */
            iter.remove();
            ordered.add(ca);
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + ordered);
    }

    @Override
    public final boolean equals(Object other) {
        // Two cleaners are equal when their trust root indexes are equal.
        return other == this ? true : other instanceof CertChainCleaner && ((CertChainCleaner) other).trustRootIndex.equals(this.trustRootIndex);
    }

    @Override
    public final int hashCode() {
        return this.trustRootIndex.hashCode();
    }
}
