/*
 * A second no-argument click contract, with the same shape as ClickCallback.
 */
package app.click

interface ClickListener {
    fun onClick()
}
