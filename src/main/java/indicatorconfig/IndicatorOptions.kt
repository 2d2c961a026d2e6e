package indicatorconfig

/** Settings of a dot indicator: the size of one dot and the space between two, in pixels. */
class IndicatorOptions {
    var dotSize: Float = 0f
    var dotSpacing: Float = 0f
}
