/*
 * Holds a Context and a mutable name; the one-argument constructor supplies a fixed name.
 */
package com.ml.custom.icon.db

import android.content.Context

public data class HHHH constructor(val context: Context,var name: String) {

    constructor(context: Context) : this(context, "ssss")

}
