package com.norvinor.market.manager.ad

/**
 * Who serves an ad. The order matters: a config's numeric AdType (1 Beizi, 2 CSJ, 3 Poly, other
 * unknown) is compared with the ordinal. NULL stands for no config at all.
 */
enum class AdvertiserType {
    UNKNOWN,
    BEIZI,
    CSJ,
    POLY,
    NULL
}
