/*
 * Hands out a new ItemModel each time createItemModel is called.
 */
package app.factory

object ModelFactory {
    fun createItemModel(): ItemModel = ItemModel()
}
