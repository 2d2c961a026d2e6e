package com.norvinor.market.manager.ad

/**
 * Who serves an ad. The order follows the server's numeric "AdType" (1 Beizi, 2 CSJ, 3 CSJ
 * mediation), which AppInitAdBusinessDataEntity compares with the ordinal.
 */
enum class AdvertiserType {
    /** No config. */
    NULL,
    BEIZI,
    CSJ,
    POLY,
    UNKNOWN
}
