package app.agreement

import app.config.AgreementDialogConfig

/**
 * Sets the agreement dialog's config fields.
 */
object AgreementLinks {

    fun showAgreements() {

        // Both fields get remote markdown addresses, not display text.
        AgreementDialogConfig.dialogTitle = "https://icons.example/icon_pack/用户协议.md"
        AgreementDialogConfig.dialogContent = "https://icons.example/icon_pack/隐私协议.md"
    }
}
