/*
 * Holds a private framework-name constant in an internal class's companion object.
 */
package constant

internal class AbilityConstants {
  companion object {
       private const val ABILITY_FRAMEWORK_NAME = "ability-framework"
  }
}
