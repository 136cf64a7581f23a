/*
 * attach passes the given Context on to a private prepare step.
 */
package app.helper

import android.content.Context

class ContextAttacher {

    fun attach(ctx: Context) {
        prepare(ctx)
    }

    private fun prepare(ctx: Context) {
    }

}
