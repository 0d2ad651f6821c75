// Stand-in for kellinwood zipsigner's KeyStoreFileManager: loads a keystore file (JKS, else PKCS12).
package kellinwood.security.zipsigner.optional;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

public final class KeyStoreFileManager {

    private KeyStoreFileManager() {
    }

    /**
     * Loads the keystore at {@code path}, first as JKS (what keytool makes), then as PKCS12.
     *
     * @param password the store password, or null to skip the integrity check
     * @throws IOException              when the file cannot be read or is neither format
     * @throws GeneralSecurityException when no keystore type can load it
     */
    public static KeyStore loadKeyStore(String path, char[] password)
            throws IOException, GeneralSecurityException {
        if (path == null) {
            throw new IOException("keystore path is null");
        }
        Exception firstFailure = null;
        for (String type : new String[]{"JKS", "PKCS12"}) {
            try (InputStream in = new FileInputStream(path)) {
                KeyStore keyStore = KeyStore.getInstance(type);
                keyStore.load(in, password);
                return keyStore;
            } catch (IOException | GeneralSecurityException e) {
                if (firstFailure == null) {
                    firstFailure = e;
                } else {
                    firstFailure.addSuppressed(e);
                }
            }
        }
        if (firstFailure instanceof IOException) {
            throw (IOException) firstFailure;
        }
        throw (GeneralSecurityException) firstFailure;
    }
}
