/*
 * Holds the agreement dialog's welcome text and its two agreement link URLs.
 */
package app.config

object AgreementDialogConfig {
    val welcomeText: String = "欢迎使用%s。使用此软件之前请务必仔细阅读并理解《用户协议》和《隐私协议》，一经点击同意按钮则代表你已经知悉并同意协议内容,超出协议范围所产生的任何后果由你自行承担。"
    var userAgreementUrl: String = ""
    var privacyAgreementUrl: String = ""
}
