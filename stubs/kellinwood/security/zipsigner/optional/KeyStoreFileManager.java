// Stand-in for kellinwood zipsigner's KeyStoreFileManager: loads a JKS keystore file.
package kellinwood.security.zipsigner.optional;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

public final class KeyStoreFileManager {

    private KeyStoreFileManager() {
    }

    /** Loads the JKS keystore (what keytool makes) at {@code path}. */
    public static KeyStore loadKeyStore(String path, char[] password)
            throws IOException, GeneralSecurityException {
        try (InputStream in = new FileInputStream(path)) {
            // Reads only JKS; the library also accepts BKS.
            KeyStore keyStore = KeyStore.getInstance("JKS");
            keyStore.load(in, password);
            return keyStore;
        }
    }
}
