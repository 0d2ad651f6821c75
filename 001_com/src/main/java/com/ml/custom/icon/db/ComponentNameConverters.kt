/*
 * Binds the generic ListConverters to IconComponentName lists, adding no behavior.
 */
package com.ml.custom.icon.db

class ComponentNameConverters:ListConverters<IconComponentName>()
