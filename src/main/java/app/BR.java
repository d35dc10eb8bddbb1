package app;

/** Data binding variable ids (the BR role), as aliases of DataBindingIds. */
public final class BR {
    public static final int order = app.resources.DataBindingIds.order;
    public static final int view = app.resources.DataBindingIds.view;

    private BR() {
    }
}
