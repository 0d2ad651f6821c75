/*
 * Creates a TabSelectionListener and configures it by running block with it as receiver.
 */
package app.listener

fun createTabListener(block: TabSelectionListener.() -> Unit): TabSelectionListener {
    return TabSelectionListener().apply(block)
}
