package extension.time

/**
 * The time in hex, e.g. 0x18c0f1a2b3c gives "18c0f1a2b3c": letters and digits only, so it can be
 * part of a resource name.
 */
fun Long.toTimeString(): String = toString(16)
