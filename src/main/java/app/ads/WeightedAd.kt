/*
 * Pairs an untyped ad object with its integer weight and place name.
 */
package app.ads

data class WeightedAd(val weight: Int, val place: String, val ad: Any) {
    override fun toString(): String = "InsertOrOpen(weight=$weight, place=$place, ad=$ad)"
}
