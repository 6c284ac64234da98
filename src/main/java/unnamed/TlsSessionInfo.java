/*
 * Captures a TLS session's cipher suite and the peer and local certificate chains as lists, with
 * an empty list standing for absent certificates. Its equality and hash code cover all three
 * fields, so two summaries of sessions with the same suite and chains compare as equal.
 */
package unnamed;

import java.security.cert.Certificate;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

/**
 * Summary of a TLS session, including certificates and the cipher suite.
 */
public final class TlsSessionInfo {

    /**
     * The cipher suite of the session.
     */
    public final String cipherSuite;

    /**
     * The certificates that the peer presented; empty if the peer is not verified.
     */
    public final List<Certificate> peerCertificates;

    /**
     * The certificates that were sent to the peer, if any.
     */
    public final List<Certificate> localCertificates;

    public TlsSessionInfo(
            String mCipherSuite, List<Certificate> mPeerCertificates, List<Certificate> mLocalCertificates) {
        // The lists are stored as the references passed in.
        this.cipherSuite = mCipherSuite;
        this.peerCertificates = mPeerCertificates;
        this.localCertificates = mLocalCertificates;
    }

    public static TlsSessionInfo from(SSLSession sslSession) {

        // A session must report a cipher suite; null stops construction here.
        String cipherSuite = sslSession.getCipherSuite();
        if (cipherSuite == null) {
            throw new IllegalStateException("cipherSuite == null");
        }

        Certificate[] peerCertificates = null;
        try {
            // getPeerCertificates throws when the peer is not verified; the array then stays null
            // and becomes an empty list below.
            peerCertificates = sslSession.getPeerCertificates();
        } catch (SSLPeerUnverifiedException e) {
            // peer not verified; treated as no certificates
        }
        List<Certificate> peerCertificatesList = peerCertificates != null ? ListUtils.toList(peerCertificates)
                : Collections.emptyList();

        // A null array means no local certificates were sent, and it becomes an empty list.
        Certificate[] localCertificates = sslSession.getLocalCertificates();
        List<Certificate> localCertificatesList = localCertificates != null
                ? ListUtils.toList(localCertificates) : Collections.emptyList();


        return new TlsSessionInfo(cipherSuite, peerCertificatesList, localCertificatesList);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TlsSessionInfo)) {
            return false;
        }

        TlsSessionInfo that = (TlsSessionInfo) other;
        // List.equals compares elements in order, so the same certificates in another order are
        // not equal.
        return this.cipherSuite.equals(that.cipherSuite) &&
                this.peerCertificates.equals(that.peerCertificates) &&
                this.localCertificates.equals(that.localCertificates);
    }

    @Override
    public int hashCode() {
        // With c, p and l the three field hashes, the result is 31*(31*(31*17 + c) + p) + l, using
        // int overflow; equal objects therefore hash alike.
        int result = 17;
        result = 31 * result + this.cipherSuite.hashCode();
        result = 31 * result + this.peerCertificates.hashCode();
        result = 31 * result + this.localCertificates.hashCode();
        return result;
    }
}
