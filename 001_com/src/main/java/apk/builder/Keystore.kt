/*
 * Mutable keystore credentials: password, key alias and alias password, with placeholder defaults.
 */
package apk.builder

data class Keystore(
    var password: String = "YOUR_KEYSTORE_PASSWORD",
    var aliasPassword: String = "YOUR_KEYSTORE_PASSWORD",
    var alias: String = "YOUR_KEY_ALIAS"
)
