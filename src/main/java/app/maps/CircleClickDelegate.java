/*
 * Turns internal circle clicks into public callbacks: the raw circle delegate is wrapped in a new
 * Circle model on every click, so two clicks never hand over the same object.
 */
package app.maps;

import app.maps.internal.CircleClickStub;
import app.maps.internal.data.ICircleDelegate;
import app.maps.model.Circle;

public final class CircleClickDelegate extends CircleClickStub {

    public final GoogleMap.OnCircleClickListener listener;

    public CircleClickDelegate(GoogleMap map, GoogleMap.OnCircleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCircleClick(ICircleDelegate circle) {
        listener.onCircleClick(new Circle(circle));
    }
}
