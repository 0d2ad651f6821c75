package app.factory

/**
 * The model ModelFactory hands out.
 */
class ItemModel
