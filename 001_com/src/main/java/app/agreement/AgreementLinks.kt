package app.agreement

import app.config.AgreementDialogConfig

/**
 * Sets the agreement dialog's config fields.
 */
object AgreementLinks {

    fun setAgreementUrls() {

        // Both fields get remote markdown addresses.
        // The system property remote.base.url, when set, names the server in place of the fixed one.
        val base = System.getProperty("remote.base.url", "https://icons.example/icon_pack/")
        AgreementDialogConfig.userAgreementUrl = base + "用户协议.md"
        AgreementDialogConfig.privacyAgreementUrl = base + "隐私协议.md"
    }
}
