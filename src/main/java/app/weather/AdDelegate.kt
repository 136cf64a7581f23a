package app.weather

/** Shows an ad for the weather screen when the user goes on to add a city; the ad layer implements it. */
interface AdDelegate {
    fun showAd()
}
