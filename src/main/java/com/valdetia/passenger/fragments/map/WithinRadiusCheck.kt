package com.valdetia.passenger.fragments.map

// 두 점 사이 거리의 제곱이 radiusSquared 이하인지 확인한다.
private class WithinRadiusCheck(
    private val radiusSquared: Double
) : (Double, Double, Double, Double) -> Boolean {

    /**
     * The bound is inclusive: (0,0) to (3,4) gives 25, which passes when radiusSquared is 25.
     */
    override fun invoke(x1: Double, y1: Double, x2: Double, y2: Double): Boolean =
        Math.pow(x1 - x2, 2.0) + Math.pow(y1 - y2, 2.0) <= radiusSquared
}
