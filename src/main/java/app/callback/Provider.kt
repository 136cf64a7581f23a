package app.callback

/** Hands out an object each time it is invoked. */
interface Provider {
    fun invoke(): Any?
}
