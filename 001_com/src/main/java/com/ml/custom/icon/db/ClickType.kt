/*
 * Source-only lint check restricting annotated fields to the three ActionClickType strings.
 */
package com.ml.custom.icon.db

import androidx.annotation.StringDef

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
@StringDef(value = [ActionClickType.Activity,
    ActionClickType.MarkDown,
    ActionClickType.Url])
annotation class ClickType
