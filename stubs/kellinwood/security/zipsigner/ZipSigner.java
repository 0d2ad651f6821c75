// Stand-in for kellinwood zipsigner's ZipSigner: signs an APK with the given key, handing the work on to com.android.apksig.
package kellinwood.security.zipsigner;

import com.android.apksig.ApkSigner;
import com.android.apksig.KeyConfig;
import com.android.apksig.apk.ApkFormatException;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.logging.Logger;

/**
 * Set the signer with {@link #setKeys}, then {@link #signZip} writes a signed copy of an APK
 * (JAR signature v1 and APK signature scheme v2, minimum SDK 21). apksig chooses the digest from
 * the key and the minimum SDK; the signature algorithm name given to setKeys is kept for the log.
 */
public class ZipSigner {

    private static final Logger LOG = Logger.getLogger(ZipSigner.class.getName());
    private static final int MIN_SDK_VERSION = 21;

    private String keyName;
    private X509Certificate certificate;
    private PrivateKey privateKey;
    private String signatureAlgorithm;

    public ZipSigner() {
    }

    /** Reports that the certificate and key are being loaded. */
    public void issueLoadingCertAndKeysProgressEvent() {
        LOG.info("Loading certificate and private key");
    }

    /**
     * Sets the signer.
     *
     * @param name               signer name; the v1 signature files are META-INF/NAME.SF and .RSA
     * @param sigBlockTemplate   not needed: apksig builds the signature block itself
     */
    public void setKeys(String name, X509Certificate publicKey, PrivateKey privateKey,
                        String signatureAlgorithm, byte[] sigBlockTemplate) {
        this.keyName = name;
        this.certificate = publicKey;
        this.privateKey = privateKey;
        // sigBlockTemplate is ignored here, unlike the library, which builds the signature block
        // from it.
        this.signatureAlgorithm = signatureAlgorithm;
    }

    /** Writes a signed copy of the APK at {@code inputPath} to {@code outputPath}. */
    public void signZip(String inputPath, String outputPath) throws IOException, GeneralSecurityException {
        LOG.info("Signing " + inputPath + " as " + keyName + " (" + signatureAlgorithm + ") to " + outputPath);
        ApkSigner.SignerConfig signerConfig = new ApkSigner.SignerConfig.Builder(
                keyName, new KeyConfig.Jca(privateKey), Collections.singletonList(certificate)).build();
        // The library writes only a v1 JAR signature; this stub also adds an APK scheme v2
        // signature.
        ApkSigner signer = new ApkSigner.Builder(Collections.singletonList(signerConfig))
                .setInputApk(new File(inputPath))
                .setOutputApk(new File(outputPath))
                .setMinSdkVersion(MIN_SDK_VERSION)
                .setV1SigningEnabled(true)
                .setV2SigningEnabled(true)
                .setV3SigningEnabled(false)
                .build();
        try {
            signer.sign();
        } catch (ApkFormatException e) {
            throw new IOException("not a valid APK: " + inputPath, e);
        }
    }
}
