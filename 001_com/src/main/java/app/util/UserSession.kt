package app.util

import android.util.Base64
import java.util.UUID

/**
 * generateUuid gives a different value on every call, so it is saved once per install.
 */
object UserSession {
    /**
     * A new device id for this install.
     */
    fun generateUuid(): String = UUID.randomUUID().toString()

    /**
     * The activation state kept Base64-encoded in User.activeType; "-1" means not activated.
     */
    fun activeState(activeType: String): String = String(Base64.decode(activeType, Base64.DEFAULT))
}
