package com.valdetia.passenger.fragments.map

// MapFragment 의 fetchTerminalDetailsForCurrentLocation 을 부르는 함수 참조 (주소를 받은 뒤 상세 입력 시트를 연다).
private class OpenDetailCompletionAction(
    private val fragment: MapFragment
) : () -> Unit {

    /**
     * The method runs on every invoke, and nothing is cached between calls.
     */
    override fun invoke() { fragment.fetchTerminalDetailsForCurrentLocation() }
}
