package group

/**
 * Returns a group (including its value) by its name.
 *
 * @throws UnsupportedOperationException if retrieving groups by name is not supported on the current platform.
 */
@SinceKotlin("1.2")
operator fun MatchGroupCollection.get(name: String): MatchGroup? {
  val named = (this as? MatchNamedGroupCollection)
    ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")

  return named.get(name)
}
