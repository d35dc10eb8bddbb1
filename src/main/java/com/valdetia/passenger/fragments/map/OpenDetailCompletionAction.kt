package com.valdetia.passenger.fragments.map

// MapFragment 의 openDetailCompletionBottomSheet 를 부르는 함수 참조.
private class OpenDetailCompletionAction(
    private val fragment: MapFragment
) : () -> Unit {

    /**
     * The method runs on every invoke, and nothing is cached between calls.
     */
    override fun invoke() { fragment.openDetailCompletionBottomSheet() }
}
