/*
 * Contract for receiving a single click notification with no arguments.
 */
package app.click

interface ClickCallback {
    fun onClick()
}
