/*
 * Holds one in-memory Intent shared process-wide; storeIntent (context unused) and setIntent
 * overwrite it, while getIntent returns it or null.
 */
package app.config.ads

import android.content.Context
import android.content.Intent

object IntentHolder {
    private var intent: Intent? = null

    fun getIntent(): Intent? = intent

    fun storeIntent(context: Context, intent: Intent) {
        IntentHolder.intent = intent
    }

    fun setIntent(intent: Intent?) {
        IntentHolder.intent = intent
    }
}
