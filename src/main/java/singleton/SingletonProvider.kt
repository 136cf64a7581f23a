/*
 * Provider whose every invocation constructs and returns a new Singleton.
 */
package singleton

import app.callback.Provider

object SingletonProvider: Provider {
  override fun invoke(): Any? {
    return Singleton()
  }
}
