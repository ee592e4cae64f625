package app.zalletix.a15673.base;

/**
 * A presenter and the view it hands its results to.
 */
public class LdyBasePresenter<V> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
